package lib.chat.core.storage;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

import lib.chat.core.ChatMessage;
import lib.chat.core.MessageStore;
import lib.chat.core.listener.ChatListener;

/** Saves the stanza id, status and time of stored messages once they were sent. */
public class MessageSaver extends AsyncTask<ArrayList<ChatMessage>, Void, ArrayList<String>> {
    private final Context context;
    private final ChatListener listener;

    public MessageSaver(Context context, ChatListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected ArrayList<String> doInBackground(ArrayList<ChatMessage>... lists) {
        ArrayList<String> ids = new ArrayList<>();
        for (ChatMessage m : lists[0]) {
            ContentValues v = new ContentValues();
            v.put("stanzaId", m.stanzaId);
            v.put("status", m.status);
            v.put("timestamp", m.timestamp);
            MessageStore.get(context).update(m.id, v);
            ids.add(m.id);
        }
        return ids;
    }

    @Override
    protected void onPostExecute(ArrayList<String> ids) {
        if (listener != null) {
            listener.onMessagesSent(true, ids);
        }
    }
}
