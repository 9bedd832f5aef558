/*
 * Shows one cancelable alert dialog, titled with the popup alert string, whose message comes from
 * the launching intent's extras, and finishes the activity once that dialog is dismissed. onCreate
 * reads the message before calling showDialog(0), so onCreateDialog builds the dialog with it. An
 * intent without extras leaves the message null.
 */
package in.solralio.dortavel.antitheft.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.solralio.dortavel.R;

import in.solralio.dortavel.antitheft.constants.ActionListener;

public class PopUpAlertActivity extends AppCompatActivity {

    private String message = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            message = bundle.getString(ActionListener.OptionKey.ALERT_MESSAGE.getValue());
        }
        showDialog(0);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case 0:
                dialog = new AlertDialog.Builder(this).setTitle(R.string.popup_alert_title)
                        .setMessage(message)
                        .setCancelable(true)
                        .create();
                // Cancelling with back also dismisses the dialog, so every way of closing it ends
                // the activity.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        PopUpAlertActivity.this.finish();
                    }
                });
                break;
            // Any id other than 0 returns a null dialog.
            default:
                break;
        }
        return dialog;
    }

}
