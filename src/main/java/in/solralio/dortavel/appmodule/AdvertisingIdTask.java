/*
 * Fetches the device advertising ID off the main thread and hands it to a DeviceIdListener back on
 * the main thread; doInBackground delegates to fetchAdvertisingId and onPostExecute to
 * notifyListener. A missing app context, an absent ID or any thrown exception yields null, and a
 * null result is not reported.
 */
package in.solralio.dortavel.appmodule;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import in.solralio.dortavel.DortavelApp;

public class AdvertisingIdTask extends AsyncTask<Void, Void, String> {
    /**
     * May be null; the ID is then still fetched but dropped.
     */
    private DeviceIdListener listener;

    public AdvertisingIdTask(DeviceIdListener listener) {
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... params) {
        return fetchAdvertisingId(params);
    }

    protected String fetchAdvertisingId(Void... params) {
        String deviceId = null;
        try {
            // Read at run time from the app class; if it is not set yet, the lookup is skipped and
            // null is returned.
            Context context = DortavelApp.appContext;
            if (context == null) {
                return null;
            }
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (info != null) {
                deviceId = info.getId();
            }
        } catch (Exception e) {
            // advertising id unavailable, report nothing
        }
        return deviceId;
    }

    @Override
    protected void onPostExecute(String deviceId) {
        notifyListener(deviceId);
    }

    protected void notifyListener(String deviceId) {
        if (deviceId == null)
            return;
        if (listener != null)
            listener.onDeviceIdGenerate(deviceId);
    }
}
