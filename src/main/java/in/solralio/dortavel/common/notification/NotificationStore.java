/*
 * Keeps notifications handed over by the dispatcher in a local SQLite table until they are
 * drained. insert writes one row per NotificationData. hasNotifications counts rows, loadAll
 * rebuilds the objects, and clear deletes them all; the dispatcher calls these three in that
 * order. The columns mirror NotificationData's fields except the bitmap, so a stored item reloads
 * its image from its URL when shown.
 */
package in.solralio.dortavel.common.notification;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Offline notification storage for actions and background dispatch
 */

public class NotificationStore extends SQLiteOpenHelper {

    private static final String STORE_NAME = "DortavelNotificationReader.db";
    /**
     * Raising this value makes onUpgrade drop every stored row.
     */
    private static final int VERSION = 1; // first version

    private static final String TABLE_NAME = "dortavel_notifications";
    private static final String NOTIFICATION_ID = "notification_id";
    private static final String TITLE = "title";
    private static final String CONTENT_TEXT = "content_text";
    private static final String ICON_URL = "icon_url";
    private static final String TICKER_TEXT = "ticker_text";
    private static final String BIG_VIEW_TITLE = "bv_title";
    private static final String BIG_VIEW_CONTENT_TEXT = "bv_content_text";
    private static final String BIG_VIEW_IMAGE_URL = "bv_image_url";
    private static final String TYPE = "notification_type";
    /**
     * Column names are part of the on-disk schema; renaming one needs a VERSION bump so that
     * onUpgrade recreates the table.
     */
    private static final String WHEN = "whe";
    private static final String ACTION = "action";


    public NotificationStore(Context context) {
        super(context, STORE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is an INTEGER PRIMARY KEY, so SQLite assigns it, and a repeated notification id
        // still gets its own row.
        String createQuery = "CREATE TABLE " + TABLE_NAME + " (" +
                "_id INTEGER PRIMARY KEY," +
                NOTIFICATION_ID + " INTEGER," +
                TITLE + " TEXT," +
                CONTENT_TEXT + " TEXT," +
                ICON_URL + " TEXT," +
                TICKER_TEXT + " TEXT," +
                BIG_VIEW_TITLE + " TEXT," +
                BIG_VIEW_CONTENT_TEXT + " TEXT," +
                BIG_VIEW_IMAGE_URL + " TEXT," +
                TYPE + " INTEGER," +
                WHEN + " INTEGER," +
                ACTION + " TEXT" + " )";

        // Runs once, when the database file is first created.
        db.execSQL(createQuery);
    }

    /**
     * Drops the stored notifications and recreates the table
     * @param db
     * @param oldVersion
     * @param newVersion
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // remove stored notifications
        db.execSQL("DROP TABLE IF EXISTS dortavel_notifications");
        // Rebuilding through onCreate keeps the new table identical to the one a fresh install
        // gets.
        onCreate(db);
    }


    /**
     * This method inserts a notification in the DB.
     *
     * @param data
     */
    public void insert(NotificationData data) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(NOTIFICATION_ID, data.getId());
        contentValues.put(TITLE, data.getTitle());
        contentValues.put(CONTENT_TEXT, data.getContentText());
        contentValues.put(ICON_URL, data.getIconUrl());
        contentValues.put(TICKER_TEXT, data.getTickerText());
        contentValues.put(BIG_VIEW_TITLE, data.getBigViewTitle());
        contentValues.put(BIG_VIEW_CONTENT_TEXT, data.getBigViewContentText());
        contentValues.put(BIG_VIEW_IMAGE_URL, data.getBigImageUrl());
        contentValues.put(TYPE, data.getType());
        contentValues.put(WHEN, data.getWhen());
        contentValues.put(ACTION, data.getAction());

        // The helper opens the database file on first use and keeps it open until close is called.
        SQLiteDatabase db = getWritableDatabase();
        db.insert(TABLE_NAME, null, contentValues);
    }


    /**
     * Every stored column except _id; loadAll reads them by name through getColumnIndex, so their
     * order does not matter.
     */
    private final static String[] WEAR_COLUMNS_WITHOUT_ASSETS = {
            NOTIFICATION_ID, TITLE, CONTENT_TEXT, ICON_URL, TICKER_TEXT, BIG_VIEW_TITLE,
            BIG_VIEW_CONTENT_TEXT, BIG_VIEW_IMAGE_URL, TYPE, WHEN, ACTION
    };

    public ArrayList<NotificationData> loadAll() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor res = db.query(TABLE_NAME, WEAR_COLUMNS_WITHOUT_ASSETS, null, null, null, null, null);
        // An empty table yields null rather than an empty list, so callers check hasNotifications
        // first.
        if (res.getCount() == 0) {
            res.close();
            return null;
        }

        ArrayList<NotificationData> result = new ArrayList<>();
        // The cursor starts before the first row, so the loop visits each row once; the bitmap
        // stays null.
        while (res.moveToNext()) {
            NotificationData data = new NotificationData();
            data.setId(res.getInt(res.getColumnIndex(NOTIFICATION_ID)));
            data.setTitle(res.getString(res.getColumnIndex(TITLE)));
            data.setContentText(res.getString(res.getColumnIndex(CONTENT_TEXT)));
            data.setIconUrl(res.getString(res.getColumnIndex(ICON_URL)));
            data.setTickerText(res.getString(res.getColumnIndex(TICKER_TEXT)));
            data.setBigViewTitle(res.getString(res.getColumnIndex(BIG_VIEW_TITLE)));
            data.setBigViewContentText(res.getString(res.getColumnIndex(BIG_VIEW_CONTENT_TEXT)));
            data.setBigImageUrl(res.getString(res.getColumnIndex(BIG_VIEW_IMAGE_URL)));
            data.setType(res.getInt(res.getColumnIndex(TYPE)));
            data.setWhen(res.getLong(res.getColumnIndex(WHEN)));
            data.setAction(res.getString(res.getColumnIndex(ACTION)));
            result.add(data);
        }

        res.close();
        return result;
    }

    public void clear() {
        // A null where clause deletes every row.
        getWritableDatabase()
                .delete(TABLE_NAME, null, null);
    }

    public boolean hasNotifications() {
        SQLiteDatabase db = getReadableDatabase();
        // Counts rows by running the same full query as loadAll and reading getCount.
        Cursor res = db.query(TABLE_NAME, WEAR_COLUMNS_WITHOUT_ASSETS, null, null, null, null, null);
        int count = res.getCount();
        res.close();
        return count > 0;
    }
}
