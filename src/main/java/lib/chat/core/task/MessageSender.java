package lib.chat.core.task;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import java.util.ArrayList;

import lib.chat.core.ChatMessage;
import lib.chat.core.MessageStore;

/** Stores the outcome of a download (status, local file, thumbnail) on the sender's message with that link. */
public class MessageSender extends AsyncTask<ArrayList<ChatMessage>, Void, Boolean> {
    protected final Context context;

    public MessageSender(Context context) {
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(ArrayList<ChatMessage>... lists) {
        for (ChatMessage m : lists[0]) {
            ContentValues v = new ContentValues();
            v.put("status", m.status);
            if (m.localPath != null) {
                v.put("downloaded", m.downloaded);
                v.put("localPath", m.localPath);
                v.put("thumbnail", m.thumbnail);
            }
            MessageStore.get(context).updateByUrl(m.from, m.url, v);
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        context.sendBroadcast(new Intent("com.solnebex.kapchatupdate"));
    }
}
