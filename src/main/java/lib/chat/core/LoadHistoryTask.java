package lib.chat.core;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;

import lib.chat.core.listener.ChatListener;

/** Loads a page of 20 stored messages, newest first from offset: offset 0 replaces the list, later pages go before it. */
public class LoadHistoryTask extends AsyncTask<Void, Void, ArrayList<ChatMessage>> {
    private final Context context;
    private final ChatListener listener;
    private final int offset;

    public LoadHistoryTask(Context context, ChatListener listener, int offset) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.offset = offset;
    }

    @Override
    protected ArrayList<ChatMessage> doInBackground(Void... params) {
        return MessageStore.get(context).page(offset, 20);
    }

    @Override
    protected void onPostExecute(ArrayList<ChatMessage> page) {
        if (offset == 0) {
            listener.onMessagesReplaced(page);
        } else {
            Collections.reverse(page);
            listener.onHistoryPage(page);
        }
    }
}
