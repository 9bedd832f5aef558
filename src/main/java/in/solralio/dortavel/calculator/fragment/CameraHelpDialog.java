/*
 * A title-less, non-cancelable dialog that shows camera test help and reports the "got it" press
 * to the fragment that opened it. The press calls the target fragment's onActivityResult with the
 * target request code, RESULT_OK and no data, then dismisses the dialog. setCancelable(false)
 * stops back presses and outside taps from closing it, so the opener waits for that button.
 */
package in.solralio.dortavel.calculator.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.solralio.dortavel.R;

public class CameraHelpDialog extends DialogFragment {

    public static CameraHelpDialog newInstance() {
        return new CameraHelpDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window's enter and exit animation is set through its attributes; when the dialog has
        // no window, this step is skipped.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.windowAnimations = R.style.DialogUpDownAnimation;
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_camera_test_help, container, false);
        view.findViewById(R.id.got_it)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without a target fragment the dialog just dismisses;
                        // dismissAllowingStateLoss lets it close even after the host has saved its
                        // state.
                        Fragment fragment = getTargetFragment();
                        if (fragment != null) {
                            fragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
                        }
                        dismissAllowingStateLoss();
                    }
                });
        return view;
    }
}
