/*
 * Keeps push notifications in a single SQLite table until they are replayed. insertNotification
 * writes one row per PushNotification, and getAllNotifications turns every row back into a
 * PushNotification through the matching setters. deleteAll empties the table. Callers check
 * hasNotifications first, because getAllNotifications returns null on an empty table. Each method
 * opens the database on demand through SQLiteOpenHelper, and closing the helper is left to the
 * caller.
 */
package in.solralio.dortavel.common.notification;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class NotificationDbHelper extends SQLiteOpenHelper {

    /**
     * Lists every stored column except _id; the readers look columns up by name, so the order here
     * does not matter.
     */
    private static final String[] projection = {
            "notification_id", "title", "content_text", "icon_url", "ticker_text", "bv_title", "bv_content_text", "bv_image_url",
            "notification_type", "whe", "action"
    };

    public NotificationDbHelper(Context context) {
        // Raising this version runs onUpgrade, which drops the table along with any notifications
        // still waiting in it.
        super(context, "DortavelNotificationReader.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is SQLite's row alias and is assigned on insert; notification_id is not unique, so
        // the same id can be stored more than once.
        String createTable = "CREATE TABLE dortavel_notifications (" +
                "_id INTEGER PRIMARY KEY," + "notification_id INTEGER," + "title TEXT," + "content_text TEXT," + "icon_url TEXT," + "ticker_text TEXT," + "bv_title TEXT," + "bv_content_text TEXT," + "bv_image_url TEXT," + "notification_type INTEGER," + "whe INTEGER," + "action TEXT )";
        db.execSQL(createTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS dortavel_notifications");
        onCreate(db);
    }

    public void insertNotification(PushNotification notification) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("notification_id", notification.getNotificationId());
        contentValues.put("title", notification.getTitle());
        contentValues.put("content_text", notification.getContentText());
        contentValues.put("icon_url", notification.getIconUrl());
        contentValues.put("ticker_text", notification.getTickerText());
        contentValues.put("bv_title", notification.getBigViewTitle());
        contentValues.put("bv_content_text", notification.getBigViewContentText());
        contentValues.put("bv_image_url", notification.getBigImageUrl());
        contentValues.put("notification_type", notification.getType());
        contentValues.put("whe", notification.getWhen());
        contentValues.put("action", notification.getAction());
        // A failed insert returns -1 here, and this method does not check it.
        getWritableDatabase().insert("dortavel_notifications", null, contentValues);
    }

    public ArrayList<PushNotification> getAllNotifications() {
        // With no selection or ordering, every row is read, in whatever order SQLite returns them.
        Cursor cursor = getReadableDatabase().query("dortavel_notifications", projection, null, null, null, null, null);
        // An empty table yields null rather than an empty list.
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }
        ArrayList<PushNotification> notifications = new ArrayList<>();
        while (cursor.moveToNext()) {
            PushNotification notification = new PushNotification();
            // Each setter reads the column of the same name that insertNotification wrote; for
            // example, getWhen is stored in "whe" and comes back through setWhen as a long.
            notification.setNotificationId(cursor.getInt(cursor.getColumnIndex("notification_id")));
            notification.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            notification.setContentText(cursor.getString(cursor.getColumnIndex("content_text")));
            notification.setIconUrl(cursor.getString(cursor.getColumnIndex("icon_url")));
            notification.setTickerText(cursor.getString(cursor.getColumnIndex("ticker_text")));
            notification.setBigViewTitle(cursor.getString(cursor.getColumnIndex("bv_title")));
            notification.setBigViewContentText(cursor.getString(cursor.getColumnIndex("bv_content_text")));
            notification.setBigImageUrl(cursor.getString(cursor.getColumnIndex("bv_image_url")));
            notification.setType(cursor.getInt(cursor.getColumnIndex("notification_type")));
            notification.setWhen(cursor.getLong(cursor.getColumnIndex("whe")));
            notification.setAction(cursor.getString(cursor.getColumnIndex("action")));
            notifications.add(notification);
        }
        cursor.close();
        return notifications;
    }

    public void deleteAll() {
        getWritableDatabase().delete("dortavel_notifications", null, null);
    }

    /**
     * Runs the full query just to count rows; a single saved row is enough to return true.
     */
    public boolean hasNotifications() {
        Cursor cursor = getReadableDatabase().query("dortavel_notifications", projection, null, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count > 0;
    }
}
