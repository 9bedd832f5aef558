/*
 * Base fragment that builds and shows an AlertDialog from an activity, a title, a message and
 * optional button pairs, guarded by a flag that subclasses can reset.
 */
package in.solralio.dortavel.databackup.activity.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import in.solralio.dortavel.common.BaseFragment;

public abstract class DBBaseDialog extends BaseFragment {

    /**
     * showDialog only reads this flag; it never sets it, and a subclass resets it after a dialog
     * flow ends.
     */
    protected boolean isDialogShowing;

    protected void showDialog(Activity activity, boolean isCancelable , String message, String title,
                              String positive, String negative,
                              DialogInterface.OnClickListener successClickListener,
                              DialogInterface.OnClickListener failedClickListener) {
        if (activity != null) {
            if (!isDialogShowing) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(title);
                builder.setMessage(message);
                // A button is added only when both its label and its listener are non-null, so
                // passing null for either leaves that button out.
                if (positive != null && successClickListener != null)
                    builder.setPositiveButton(positive, successClickListener);

                if (negative != null && failedClickListener != null)
                    builder.setNegativeButton(negative, failedClickListener);
                builder.setCancelable(isCancelable);
                builder.create().show();
            }
        }
    }
}
