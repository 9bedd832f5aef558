package in.solralio.dortavel.feedback.experience;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.solralio.dortavel.R;

/**
 * Asks the user, after a new order, whether they liked the experience. Yes goes to the listener's
 * onConfirm, no to its onCancel.
 */
public class FeedbackDialog extends DialogFragment {

    public interface FeedbackListener {
        void onConfirm();

        void onCancel();
    }

    private FeedbackListener listener;

    public void setListener(FeedbackListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.title_experience)
                .setMessage(R.string.msg_experience)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .create();
    }
}
