package lib.chat.core;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import java.util.ArrayList;

import lib.chat.core.listener.ChatListener;

/** Stores chat messages (sent ones, or received ones when incoming) and tells the chat screens. */
public class SendMessageTask extends AsyncTask<ArrayList<ChatMessage>, Void, ArrayList<String>> {
    private final Context context;
    private final ChatListener listener;
    private final Boolean incoming;

    public SendMessageTask(Context context, ChatListener listener, Boolean incoming) {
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
        if (listener != null) {
            listener.onMessagesSent(true, ids);
        }
        context.sendBroadcast(new Intent("com.solnebex.kapchatupdate"));
    }
}
