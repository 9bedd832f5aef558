package in.solralio.dortavel.backup;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The phone's SMS store for the tests (authority "sms"): rows kept in memory; the box of content://sms/inbox etc. is the type. */
public class SmsStore extends ContentProvider {
    static final String[] COLUMNS = {"_id", "thread_id", "address", "date", "body", "type", "read"};
    static final String[] BOXES = {"", "inbox", "sent", "draft", "outbox", "failed", "queued"};
    final List<Map<String, Object>> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (Map<String, Object> row : rows) {
            boolean match = true;
            String[] keys = selection == null || selection.isEmpty() ? new String[0] : selection.split(" AND ");
            for (int i = 0; i < keys.length; i++) {
                match &= String.valueOf(row.get(keys[i].replace("=?", "").trim())).equals(args[i]);
            }
            if (match) {
                Object[] values = new Object[COLUMNS.length];
                for (int i = 0; i < COLUMNS.length; i++) {
                    values[i] = row.get(COLUMNS[i]);
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("_id", rows.size() + 1);
        row.put("thread_id", 1);
        row.put("read", 1);
        for (String key : values.keySet()) {
            row.put(key, values.get(key));
        }
        int box = java.util.Arrays.asList(BOXES).indexOf(uri.getLastPathSegment());
        if (box > 0) {
            row.put("type", box);
        }
        rows.add(row);
        return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
