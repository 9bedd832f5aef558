package advertising;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Looks up the advertising id off the main thread and hands it to the listener; when no id can
 * be had the listener gets an empty one.
 */
public class AdvertisementIdTask extends AsyncTask<Void, Void, String> {
    private final Context context;
    private final AdvertisementIdListener listener;

    public AdvertisementIdTask(Context context, AdvertisementIdListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            return info != null ? info.getId() : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String advertId) {
        listener.onAdvertIdReceived(advertId != null ? advertId : "");
    }
}
