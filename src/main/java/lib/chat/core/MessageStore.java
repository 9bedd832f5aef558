package lib.chat.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/** The chat's message store (SQLite), written and read by the store tasks. */
public class MessageStore extends SQLiteOpenHelper {
    private static MessageStore instance;

    public static synchronized MessageStore get(Context context) {
        if (instance == null) {
            instance = new MessageStore(context.getApplicationContext());
        }
        return instance;
    }

    private MessageStore(Context context) {
        super(context, "kapchat.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE messages (id INTEGER PRIMARY KEY AUTOINCREMENT, stanzaId TEXT, body TEXT, messageType TEXT,"
                + " status TEXT, url TEXT, info TEXT, path TEXT, title TEXT, type TEXT, timestamp TEXT, jid TEXT, fileName TEXT,"
                + " sender TEXT, incoming INTEGER, mimeType TEXT, attachment TEXT, downloaded TEXT, localPath TEXT, thumbnail BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized String insert(ChatMessage m, boolean incoming) {
        ContentValues v = new ContentValues();
        v.put("stanzaId", m.stanzaId);
        v.put("body", m.body);
        v.put("messageType", m.messageType);
        v.put("status", m.status);
        v.put("url", m.url);
        v.put("info", m.info);
        v.put("path", m.path);
        v.put("title", m.title);
        v.put("type", m.type);
        v.put("timestamp", m.timestamp);
        v.put("jid", m.jid);
        v.put("fileName", m.fileName);
        v.put("sender", m.from);
        v.put("incoming", incoming ? 1 : 0);
        v.put("mimeType", m.mimeType);
        v.put("attachment", m.attachment);
        v.put("thumbnail", m.thumbnail);
        m.id = "" + getWritableDatabase().insert("messages", null, v);
        return m.id;
    }

    public synchronized void update(String id, ContentValues values) {
        getWritableDatabase().update("messages", values, "id = ?", new String[]{id});
    }

    /** Updates the received message of the sender with the attachment link url. */
    public synchronized void updateByUrl(String sender, String url, ContentValues values) {
        getWritableDatabase().update("messages", values, "sender = ? AND url = ?", new String[]{sender, url});
    }

    /** Messages in the order stored; only those with the given status when status is not null. */
    public synchronized ArrayList<ChatMessage> list(String status) {
        return list(status == null ? null : "status = ?", status == null ? null : new String[]{status});
    }

    public synchronized ArrayList<ChatMessage> list(String where, String[] args) {
        return query(where, args, "id", null);
    }

    /** count messages, newest first, after the newest offset ones. */
    public synchronized ArrayList<ChatMessage> page(int offset, int count) {
        return query(null, null, "id DESC", offset + "," + count);
    }

    public synchronized void clear() {
        getWritableDatabase().delete("messages", null, null);
    }

    private ArrayList<ChatMessage> query(String where, String[] args, String order, String limit) {
        ArrayList<ChatMessage> list = new ArrayList<>();
        Cursor c = getReadableDatabase().query("messages", null, where, args, null, null, order, limit);
        try {
            while (c.moveToNext()) {
                ChatMessage m = new ChatMessage();
                m.id = c.getString(c.getColumnIndexOrThrow("id"));
                m.stanzaId = c.getString(c.getColumnIndexOrThrow("stanzaId"));
                m.body = c.getString(c.getColumnIndexOrThrow("body"));
                m.messageType = c.getString(c.getColumnIndexOrThrow("messageType"));
                m.status = c.getString(c.getColumnIndexOrThrow("status"));
                m.url = c.getString(c.getColumnIndexOrThrow("url"));
                m.info = c.getString(c.getColumnIndexOrThrow("info"));
                m.path = c.getString(c.getColumnIndexOrThrow("path"));
                m.title = c.getString(c.getColumnIndexOrThrow("title"));
                m.type = c.getString(c.getColumnIndexOrThrow("type"));
                m.timestamp = c.getString(c.getColumnIndexOrThrow("timestamp"));
                m.jid = c.getString(c.getColumnIndexOrThrow("jid"));
                m.fileName = c.getString(c.getColumnIndexOrThrow("fileName"));
                m.from = c.getString(c.getColumnIndexOrThrow("sender"));
                m.mimeType = c.getString(c.getColumnIndexOrThrow("mimeType"));
                m.attachment = c.getString(c.getColumnIndexOrThrow("attachment"));
                m.downloaded = c.getString(c.getColumnIndexOrThrow("downloaded"));
                m.localPath = c.getString(c.getColumnIndexOrThrow("localPath"));
                m.thumbnail = c.getBlob(c.getColumnIndexOrThrow("thumbnail"));
                list.add(m);
            }
        } finally {
            c.close();
        }
        return list;
    }
}
