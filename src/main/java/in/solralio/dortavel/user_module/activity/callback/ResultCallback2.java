package in.solralio.dortavel.user_module.activity.callback;

import android.os.Bundle;

import in.solralio.dortavel.user_module.activity.listener.OnResultListener;

/**
 * Callback that receives a result code together with its data (the hosts' name for OnResultListener,
 * which their fragments look for).
 */

public interface ResultCallback2 extends OnResultListener {

    /**
     * Called with the result code and the result data as a {@link Bundle}.
     * @param resultData
     */
    void onResult(int resultCode,Bundle resultData);
}
