package in.solralio.dortavel.feedback.rate;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.solralio.dortavel.R;

/**
 * Asks the user to rate the app on the store. Rate goes to the listener's onConfirm, later to its
 * onCancel.
 */
public class RateAppDialog extends DialogFragment {

    public interface RateAppListener {
        void onConfirm();

        void onCancel();
    }

    private RateAppListener listener;

    public void setListener(RateAppListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.title_rate_app)
                .setMessage(R.string.msg_rate_app)
                .setPositiveButton(R.string.text_rate_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                })
                .setNegativeButton(R.string.text_later, new DialogInterface.OnClickListener() {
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
