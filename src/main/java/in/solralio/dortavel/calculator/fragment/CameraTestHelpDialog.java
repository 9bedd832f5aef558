/*
 * Shows an untitled help dialog that can't be cancelled. Its got-it button is the only way to
 * close it: a click reports RESULT_OK with no data to the target fragment, if one is set, then
 * dismisses the dialog.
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

public class CameraTestHelpDialog extends DialogFragment {

  public static CameraTestHelpDialog newInstance() {
    return new CameraTestHelpDialog();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setStyle only takes effect when called before the dialog is built in onCreateDialog, so it
    // belongs here.
    setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
    // Back presses and outside taps are ignored, leaving the button as the only exit.
    setCancelable(false);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    Window window = dialog.getWindow();
    // Without a window the dialog still shows, just without the custom animation.
    if (window != null) {
      WindowManager.LayoutParams params = window.getAttributes();
      params.windowAnimations = R.style.DialogUpDownAnimation;
    }
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_camera_test_help, container, false);
    view.findViewById(R.id.got_it).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Fragment fragment = getTargetFragment();
        if (fragment != null) {
          // The request code is whatever the caller passed with setTargetFragment.
          fragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
        }
        // Allows dismissing even after the host's state was saved, where a plain dismiss would
        // throw.
        dismissAllowingStateLoss();
      }
    });
    return view;
  }
}
