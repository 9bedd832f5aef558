package callback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import in.dortavel.udid_core.R;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the server's clock: the Date header of the app's API server, read on a worker thread and
 * handed to the listener on the main thread. Nothing is reported when the server can't be reached.
 */
public class OtpSyncHandler {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void requestServerTime(final ExpiryListener listener) {
        Context context = listener.getApplicationContext();
        final String url = context.getString(R.string.base_api_url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("HEAD");
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    final long serverTime = connection.getDate();
                    connection.disconnect();
                    if (serverTime > 0) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onServerTime(serverTime);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
