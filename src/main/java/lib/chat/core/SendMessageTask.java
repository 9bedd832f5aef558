package lib.chat.core;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import java.util.ArrayList;

import lib.chat.core.listener.ChatListener;
import lib.chat.core.listener.ServiceCallback;

/** Stores chat messages (sent ones, or received ones when incoming) and tells the chat screens. */
public class SendMessageTask extends AsyncTask<ArrayList<ChatMessage>, Void, ArrayList<String>> {
    private final Context context;
    private final Object listener;
    private final Boolean incoming;

    /** listener: a ChatListener told the stored ids, or a ServiceCallback told that they are stored. */
    public SendMessageTask(Context context, Object listener, Boolean incoming) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.incoming = incoming;
    }

    @Override
    protected ArrayList<String> doInBackground(ArrayList<ChatMessage>... lists) {
        ArrayList<String> ids = new ArrayList<>();
        for (ChatMessage m : lists[0]) {
            ids.add(MessageStore.get(context).insert(m, Boolean.TRUE.equals(incoming)));
        }
        return ids;
    }

    @Override
    protected void onPostExecute(ArrayList<String> ids) {
        if (listener instanceof ChatListener) {
            ((ChatListener) listener).onMessagesSent(true, ids);
        } else if (listener instanceof ServiceCallback) {
            ((ServiceCallback) listener).onUpdateNotified(true);
        }
        context.sendBroadcast(new Intent("com.solnebex.kapchatupdate"));
    }
}
