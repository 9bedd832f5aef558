package dortavel.run;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;

/**
 * The phone's own stores, a device stand-in: its SMS (authority "sms": content://sms/ and the boxes
 * inbox, sent, draft, outbox, failed, queued) and its contacts (ContactsContract's raw_contacts and
 * data; contacts are the raw contacts with the name of their name row). Rows are kept in SQLite.
 */
public class PhoneStore extends ContentProvider {
    private static final List<String> BOXES = Arrays.asList("", "inbox", "sent", "draft", "outbox", "failed", "queued");
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER DEFAULT 1, address TEXT,"
                + " person INTEGER, date INTEGER, date_sent INTEGER DEFAULT 0, protocol INTEGER, read INTEGER DEFAULT 0,"
                + " status INTEGER DEFAULT -1, type INTEGER DEFAULT 1, subject TEXT, body TEXT, seen INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_type TEXT, account_name TEXT,"
                + " deleted INTEGER DEFAULT 0)");
        StringBuilder data = new StringBuilder("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " raw_contact_id INTEGER, mimetype TEXT, is_primary INTEGER DEFAULT 0, is_super_primary INTEGER DEFAULT 0");
        for (int i = 1; i <= 15; i++) {
            data.append(", data").append(i).append(i == 15 ? " BLOB" : " TEXT");
        }
        db.execSQL(data.append(')').toString());
        db.execSQL("CREATE VIEW data_view AS SELECT *, raw_contact_id AS contact_id FROM data");
        db.execSQL("CREATE VIEW contacts AS SELECT r._id AS _id, (SELECT data1 FROM data d WHERE d.raw_contact_id = r._id"
                + " AND d.mimetype = 'vnd.android.cursor.item/name') AS display_name FROM raw_contacts r WHERE r.deleted = 0");
        return true;
    }

    /** The table (or view) a URI reads, and for an SMS box its type. */
    private String table(Uri uri) {
        if ("sms".equals(uri.getAuthority())) {
            return "sms";
        }
        String path = uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0);
        return "data".equals(path) ? "data_view" : path;
    }

    private int box(Uri uri) {
        return "sms".equals(uri.getAuthority()) ? Math.max(BOXES.indexOf(uri.getLastPathSegment() == null ? "" : uri.getLastPathSegment()), 0) : 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (box(uri) > 0) {
            selection = "type = " + box(uri) + (selection == null ? "" : " AND (" + selection + ")");
        }
        return db.query(table(uri), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        if (box(uri) > 0) {
            row.put("type", box(uri));
        }
        String table = table(uri);
        long id = db.insertOrThrow("data_view".equals(table) ? "data" : table, "_id", row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        String table = table(uri);
        return db.delete("data_view".equals(table) ? "data" : table, selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        String table = table(uri);
        return db.update("data_view".equals(table) ? "data" : table, values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
