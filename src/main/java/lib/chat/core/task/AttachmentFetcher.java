package lib.chat.core.task;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

import lib.chat.core.ChatMessage;
import lib.chat.core.MessageStore;
import lib.chat.core.listener.ChatListener;

/** Loads the stored attachment messages waiting for upload (status "5") or download ("11") for the listener. */
public class AttachmentFetcher extends AsyncTask<Void, Void, ArrayList<ChatMessage>> {
    private final Context context;
    private final ChatListener listener;
    private final int offset;

    public AttachmentFetcher(Context context, ChatListener listener, int offset) {
        this.context = context;
        this.listener = listener;
        this.offset = offset;
    }

    @Override
    protected ArrayList<ChatMessage> doInBackground(Void... params) {
        ArrayList<ChatMessage> list = MessageStore.get(context).list("status IN (?, ?)", new String[]{"5", "11"});
        return new ArrayList<>(list.subList(Math.min(offset, list.size()), list.size()));
    }

    @Override
    protected void onPostExecute(ArrayList<ChatMessage> list) {
        listener.onPendingLoaded(list);
    }
}
