/*
 * Downloads content from one URL on a background thread through ImageUtils.download and hands the
 * returned path string to an OnCompleteListener on the main thread. doInBackground delegates to
 * fetch, and onPostExecute delegates to deliverResult, so subclasses can override either step.
 */
package in.solralio.dortavel.user_module.activity;

import android.os.AsyncTask;

import in.solralio.dortavel.user_module.activity.fragment.OnCompleteListener;
import in.solralio.dortavel.util.ImageUtils;

public class ContentFetchTask extends AsyncTask<Void, Integer, String> {

    private OnCompleteListener callback;
    private String sourceUrl;

    public ContentFetchTask(String url, OnCompleteListener onCompleteListener) {
        sourceUrl = url;
        callback = onCompleteListener;
    }

    /**
     * Ignores its varargs, so the URL given to the constructor is always the source.
     */
    protected String fetch(Void... voids) {
        return ImageUtils.download(sourceUrl);
    }

    @Override
    protected String doInBackground(Void... voids) {
        return fetch();
    }

    @Override
    protected void onPostExecute(String dataPath) {
        deliverResult(dataPath);
    }

    /**
     * A null listener makes completion a no-op; the listener receives whatever download returned,
     * which may be null.
     */
    protected void deliverResult(String dataPath) {
        super.onPostExecute(dataPath);
        if(callback != null) {
            callback.onComplete(dataPath);
        }
    }
}
