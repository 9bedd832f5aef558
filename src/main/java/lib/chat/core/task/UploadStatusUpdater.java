package lib.chat.core.task;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

import lib.chat.core.MessageStore;
import lib.chat.core.listener.ServiceCallback;
import lib.chat.core.storage.UploadStatus;

/** Writes the upload status (and link) of stored attachment messages; tells the callback when notify is set. */
public class UploadStatusUpdater extends AsyncTask<ArrayList<UploadStatus>, Void, Boolean> {
    private final Context context;
    private final ServiceCallback callback;
    private final boolean notify;

    public UploadStatusUpdater(Context context, ServiceCallback callback, boolean notify) {
        this.context = context;
        this.callback = callback;
        this.notify = notify;
    }

    @Override
    protected Boolean doInBackground(ArrayList<UploadStatus>... lists) {
        for (UploadStatus u : lists[0]) {
            ContentValues v = new ContentValues();
            v.put("status", u.status);
            v.put("url", u.link);
            MessageStore.get(context).update(u.chatId, v);
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (notify && callback != null) {
            callback.onUpdateNotified(success);
        }
    }
}
