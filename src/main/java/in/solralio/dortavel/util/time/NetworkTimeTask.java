/*
 * Initializes the TrueTime library against an NTP host off the main thread and reports to a
 * TimeSyncListener whether this succeeded. doInBackground runs the network setup, and
 * onPostExecute passes the boolean to notifyResult, which calls the listener.
 */
package in.solralio.dortavel.util.time;

import android.os.AsyncTask;

import com.instacart.library.truetime.TrueTime;

import java.io.IOException;

public class NetworkTimeTask extends AsyncTask<Void, Void, Boolean>{

    private final TimeSyncListener callback;

    public NetworkTimeTask(TimeSyncListener listener){
        this.callback = listener;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return fetchNetworkTime(voids);
    }

    @Override
    protected void onPostExecute(Boolean aVoid) {
        notifyResult(aVoid);
    }

    protected Boolean fetchNetworkTime(Void... voids) {
        try {
            // Uses a 4000 ms connection timeout and a server response delay limit of 60000 ms.
            TrueTime.build()
                    .withNtpHost("time.google.com")
                    .withConnectionTimeout(4_000)
                    .withLoggingEnabled(false)
                    .withServerResponseDelayMax(60_000)
                    .initialize();
        } catch (IOException e) {
            e.printStackTrace();
            // Only an IOException turns into false.
            return false;
        }
        return true;
    }

    protected void notifyResult(Boolean result){
        super.onPostExecute(result);
        callback.onResult(result);
    }
}
