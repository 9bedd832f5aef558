/*
 * Shows an AlertDialog built from the given title, message, buttons and listeners, unless the
 * guard in showAlertDialog skips it.
 */
package in.solralio.dortavel.databackup.activity.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import in.solralio.dortavel.common.BaseFragment;

public abstract class AlertFragment extends BaseFragment {

    protected boolean suppressAlerts;

    protected void showAlertDialog(Activity activity, boolean cancelable, String body, String title, String positiveButtonLabel, String negativeButtonLabel, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onClickListener2) {
        // No dialog appears when the activity is null, the fragment isn't added, or suppressAlerts
        // is true.
        if (activity == null || !isAdded() || suppressAlerts)
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);

        builder.setMessage(body);
        // Each button needs both a non-null label and a non-null listener; otherwise that button
        // is left off.
        if (positiveButtonLabel != null && onClickListener != null)
            builder.setPositiveButton(positiveButtonLabel, onClickListener);
        if (negativeButtonLabel != null && onClickListener2 != null)
            builder.setNegativeButton(negativeButtonLabel, onClickListener2);
        builder.setCancelable(cancelable);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
