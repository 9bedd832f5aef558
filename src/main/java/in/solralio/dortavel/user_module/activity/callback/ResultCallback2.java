package in.solralio.dortavel.user_module.activity.callback;

import android.os.Bundle;

/**
 * Callback that receives a result code together with its data.
 */

public interface ResultCallback2 {

    /**
     * Called with the result code and the result data as a {@link Bundle}.
     * @param resultData
     */
    void onResult(int resultCode,Bundle resultData);
}
