/*
 * Hands the Firebase messaging token to WebEngage once the token request finishes, and logs a
 * request that fails.
 */
package in.dortavel.lego;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.webengage.sdk.android.WebEngage;

public final class RegistrationIdListener implements OnCompleteListener<String> {

    /* Fetch Your RegistrationId and Set It To WebEngage. */
    @Override
    public void onComplete(Task<String> task) {
        // Exceptions from reading the result or from calling WebEngage are printed here and never
        // propagate out of onComplete.
        try {
            if (task.isSuccessful()) {
                String regId = task.getResult();
                WebEngage.get().setRegistrationID(regId);
            } else {
                Log.e("RegistrationIdListener", "Fetching registration ID failed", task.getException());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
