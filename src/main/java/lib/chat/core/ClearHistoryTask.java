package lib.chat.core;

import android.content.Context;
import android.os.AsyncTask;

import lib.chat.core.listener.ChatListener;

/** Deletes the stored chat history; the listener (the screen named by caller) then empties its list. */
public class ClearHistoryTask extends AsyncTask<Void, Void, Boolean> {
    private final Context context;
    private final ChatListener listener;
    private final String caller;

    public ClearHistoryTask(Context context, ChatListener listener, String caller) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.caller = caller;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        MessageStore.get(context).clear();
        return true;
    }

    @Override
    protected void onPostExecute(Boolean cleared) {
        listener.onClearRequested(cleared);
    }
}
