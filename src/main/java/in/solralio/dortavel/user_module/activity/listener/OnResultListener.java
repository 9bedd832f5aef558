package in.solralio.dortavel.user_module.activity.listener;

import android.os.Bundle;

/**
 * Callback for providing the result after completing a task.
 */
public interface OnResultListener {
    /**
     * Method will be called when a task completed.
     * @param resultFlag The result flag of the task.
     *
     * @param bundle     The data to be returned by task.
     *
     */
    void onResult(int resultFlag, Bundle bundle);
}
