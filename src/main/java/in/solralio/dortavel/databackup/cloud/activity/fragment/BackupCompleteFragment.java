/*
 * Shows the screen that follows a finished cloud backup, offering a way back and an optional
 * device wipe. Tapping the wipe link slides a confirmation panel up over a dimmed background. "No"
 * slides the panel away again. "Yes" wipes at once if WipeDataReceiver is already an active device
 * admin; otherwise it opens the system activation screen with request code 201 and wipes in
 * onActivityResult once activation is granted. createView must run before any click, because it
 * sets up the device admin fields and the views that the handlers and animations use.
 */
package in.solralio.dortavel.databackup.cloud.activity.fragment;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.appmodule.activity.MainActivity;
import in.solralio.dortavel.databackup.activity.fragment.BaseBackupFragment;
import in.solralio.dortavel.databackup.wifi.util.WipeDataReceiver;

public class BackupCompleteFragment extends BaseBackupFragment implements View.OnClickListener {

    /**
     * Confirmation panel; it starts GONE and only showWipeConfirmation makes it visible.
     */
    private LinearLayout reallyResetLayout;
    /**
     * Dimming overlay, shown together with the panel and hidden only after the slide-out animation
     * ends.
     */
    private View dullBackground;
    /**
     * Set by initDeviceAdmin; the yes handler and onActivityResult both read it without a null
     * check.
     */
    private DevicePolicyManager devicePolicyManager;
    /**
     * Identifies WipeDataReceiver as the admin whose activation is checked and requested before
     * wiping.
     */
    private ComponentName adminComponent;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.db_cloud_backup_complete_layout, container, false);
        TextView wipeDataLinkTextView = (TextView) view.findViewById(R.id.wipeDataLink);
        dullBackground = view.findViewById(R.id.dullBg);
        view.findViewById(R.id.backBtn)
                .setOnClickListener(this);
        wipeDataLinkTextView.setOnClickListener(this);
        // Must run before the click listeners can fire, because the "yes" branch dereferences both
        // device admin fields.
        initDeviceAdmin();
        reallyResetLayout = (LinearLayout) view.findViewById(R.id.reallyReset);
        ((Button) view.findViewById(R.id.yesBtn))
                .setOnClickListener(this);
        ((Button) view.findViewById(R.id.noBtn))
                .setOnClickListener(this);
        reallyResetLayout.setVisibility(View.GONE);
        View backBtn = view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(this);
        // Inside MainActivity the back button is hidden; any other host shows it, and tapping it
        // finishes that host.
        if (getActivity() instanceof MainActivity) {
            backBtn.setVisibility(View.GONE);
        } else {
            backBtn.setVisibility(View.VISIBLE);
        }
        return view;
    }

    private void initDeviceAdmin() {
        devicePolicyManager = (DevicePolicyManager) DortavelApp.appContext.getSystemService(Context.DEVICE_POLICY_SERVICE);
        adminComponent = new ComponentName(DortavelApp.appContext, WipeDataReceiver.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wipeDataLink: {
                showWipeConfirmation();
            }
            break;
            case R.id.backBtn: {
                onBackPressed2();
            }
            break;
            case R.id.yesBtn: {
                // Without admin rights the system activation screen is launched with an
                // explanation; its outcome comes back through onActivityResult under code 201.
                if (!devicePolicyManager.isAdminActive(adminComponent)) {
                    Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                    intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent);
                    intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "Process will remove user installed applications, settings, wallpaper and sound settings. Are you sure you want to wipe device?");
                    startActivityForResult(intent, 201);
                } else {
                    // A flags value of 0 asks for none of the optional extras, such as also wiping
                    // external storage.
                    devicePolicyManager.wipeData(0);
                }
            }
            break;
            case R.id.noBtn: {
                hideWipeConfirmation();
            }
            break;
        }

    }

    private void hideWipeConfirmation() {
        // Y goes from 0 to 2 times the panel's own height, so over 300 ms the panel slides down
        // out of view.
        final TranslateAnimation animate = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                0.0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0.0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 2);
        animate.setDuration(300);
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            // Visibility is changed only when the animation ends; hiding the panel earlier would
            // cut the slide short.
            @Override
            public void onAnimationEnd(Animation animation) {
                reallyResetLayout.setVisibility(View.GONE);
                dullBackground.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        reallyResetLayout.startAnimation(animate);
    }

    private void showWipeConfirmation() {
        // The panel must be visible before startAnimation, or the slide-in would not be drawn.
        reallyResetLayout.setVisibility(View.VISIBLE);
        // Starts 2 panel heights below the resting position and ends at the resting position,
        // which reverses hideWipeConfirmation.
        TranslateAnimation animate = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                0.0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0.0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                2,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        animate.setDuration(300);
        reallyResetLayout.startAnimation(animate);
        dullBackground.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onBackPressed2() {
        if (getActivity() != null) {
            // RESULT_OK is always reported, and true marks the back press as handled even when the
            // fragment is detached.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201 matches the request code used in the "yes" branch of onClick.
        if (requestCode == 201) {
            if (resultCode == Activity.RESULT_OK) {
                // Admin status is checked again before wiping, even after RESULT_OK.
                if (devicePolicyManager.isAdminActive(adminComponent)) {
                    devicePolicyManager.wipeData(0);
                }
            } else {
                // Any result other than RESULT_OK shows a warning whose OK button does nothing
                // beyond closing it.
                showDialog(getActivity(), true, "Permission not granted to wipe !", "Warning", "Ok", null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, null);
            }
        }
    }
}
