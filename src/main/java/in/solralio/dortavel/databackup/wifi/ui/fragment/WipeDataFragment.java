/*
 * Shows the finished-sync screen with the device name and lets the user either leave or wipe this
 * device through Android's device admin API. The wipe link slides the main layout and back button
 * away and slides a yes/no confirmation in. confirmPending records that the confirmation is
 * showing, so back and No both slide it out again. Yes calls wipeData at once if the
 * WipeDataReceiver admin is active; otherwise it asks the user to activate it and wipes in
 * onActivityResult once it is. Leaving clears the transfer manager's listener and finishes the
 * activity with RESULT_OK.
 */
package in.solralio.dortavel.databackup.wifi.ui.fragment;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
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

import in.solralio.dortavel.databackup.activity.DataBackupActivity;
import in.solralio.dortavel.databackup.wifi.listener.WifiP2pListener;
import in.solralio.dortavel.databackup.wifi.transfer.p2p.manager.WifiTransferManager;
import in.solralio.dortavel.databackup.wifi.util.WipeDataReceiver;

public class WipeDataFragment extends WifiBackupFragment implements View.OnClickListener {

    private TextView deviceNameView;

    private Button backButton;

    private LinearLayout mainLayout;

    private LinearLayout confirmLayout;

    /**
     * Names WipeDataReceiver as the admin component; the wipe only proceeds while it is an active
     * admin.
     */
    private ComponentName adminComponent;

    private DevicePolicyManager devicePolicyManager;

    /**
     * True while the confirmation panel is showing. It is set after the panel slides in and
     * cleared after it slides out.
     */
    private boolean confirmPending;

    public WipeDataFragment() {
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.db_sync_completed_fragment, container, false);
        deviceNameView = (TextView) view.findViewById(R.id.anotherDeviceName);
        TextView wipeDataLink = (TextView) view.findViewById(R.id.wipeDataLink);
        backButton = (Button) view.findViewById(R.id.backBtn);
        backButton.setOnClickListener(this);
        wipeDataLink.setOnClickListener(this);
        mainLayout = (LinearLayout) view.findViewById(R.id.wipeDataLayout);
        confirmLayout = (LinearLayout) view.findViewById(R.id.reallyReset);
        Button yesButton = (Button) view.findViewById(R.id.yesBtn);
        yesButton.setOnClickListener(this);
        Button noButton = (Button) view.findViewById(R.id.noBtn);
        noButton.setOnClickListener(this);
        // Needs the activity, so createView must run while the fragment is attached.
        setupDevicePolicy();
        // The name is filled here because onAttach skips it when the view does not exist yet.
        if (getActivity() != null) {
            DataBackupActivity activity = (DataBackupActivity) getActivity();
            // When localDevice is null, the layout's default text stays.
            if (activity.localDevice != null) {
                deviceNameView.setText(activity.localDevice.deviceName);
                deviceNameView.postInvalidate();
            }
        }

        return view;
    }

    private void setupDevicePolicy() {
        devicePolicyManager = (DevicePolicyManager) getActivity().getSystemService(Context.DEVICE_POLICY_SERVICE);
        adminComponent = new ComponentName(getActivity(), WipeDataReceiver.class);
    }

    /**
     * Updates the name only when deviceNameView already exists from an earlier createView.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            DataBackupActivity activity = (DataBackupActivity) getActivity();
            if (activity.localDevice != null && deviceNameView != null) {
                deviceNameView.setText(activity.localDevice.deviceName);
                deviceNameView.invalidate();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.backBtn:
                // Clears the transfer manager singleton's listener before finishing with RESULT_OK
                // and the activity's own intent.
                WifiTransferManager.getInstance().setListener((WifiP2pListener) null);
                getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent());
                getActivity().finish();
                break;
            case R.id.wipeDataLink:
                hideMainLayout();
                break;
            case R.id.yesBtn:
                // Without an active admin, the system activation screen opens with request code
                // 401 and an explanation, and the wipe waits for onActivityResult. With an active
                // admin, wipeData(0) starts the reset at once, with no extra wipe flags.
                if (!devicePolicyManager.isAdminActive(adminComponent)) {
                    Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                    intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent);
                    intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                            "Process will remove user installed applications, settings, wallpaper and sound settings. Are you sure you want to wipe device?");
                    startActivityForResult(intent, 401);
                } else {
                    devicePolicyManager.wipeData(0);
                }
                break;
            case R.id.noBtn:
                hideConfirmation();
                break;
        }
    }

    @Override
    public void onPeerDeviceChanged(WifiP2pDevice device) {

    }

    @Override
    public void onConnectionInfoAvailable(WifiP2pInfo info) {

    }

    /**
     * Slides the confirmation panel down by twice its own height over 300 ms, then hides it,
     * clears confirmPending and brings the main layout back.
     */
    private void hideConfirmation() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 2.0f);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                confirmLayout.setVisibility(View.GONE);
                confirmPending = false;
                showMainLayout();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        confirmLayout.startAnimation(animation);
    }

    @Override
    public void retryConnection() {

    }

    /**
     * The views are made visible before animating, so they slide up into place from two of their
     * heights below.
     */
    private void showMainLayout() {
        mainLayout.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 2.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(300);
        mainLayout.startAnimation(animation);
        backButton.startAnimation(animation);
    }

    /**
     * Always consumes back. When the confirmation is showing, the press only closes it; otherwise
     * the activity finishes with RESULT_OK.
     */
    @Override
    public boolean onBackPressed2() {
        if (confirmPending) {
            hideConfirmation();
            return true;
        }
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
        return true;
    }

    /**
     * Uses the same downward slide as hideConfirmation, shared by the main layout and the back
     * button. The end listener hides both, shows the confirmation, and only then sets
     * confirmPending.
     */
    private void hideMainLayout() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 2.0f);
        animation.setDuration(300);
        mainLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mainLayout.setVisibility(View.GONE);
                backButton.setVisibility(View.GONE);
                showConfirmation();
                confirmPending = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mainLayout.startAnimation(animation);
        backButton.startAnimation(animation);
    }

    /**
     * Slides the confirmation up into place from two of its heights below.
     */
    private void showConfirmation() {
        confirmLayout.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 2.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(300);
        confirmLayout.startAnimation(animation);
    }

    @Override
    public void onPeersAvailable(WifiP2pDeviceList peers) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the activation request from onClick. The wipe runs only if the user accepted and
        // the admin is now active; any other result leaves the device untouched.
        if (requestCode == 401) {
            if (resultCode == Activity.RESULT_OK) {
                if (devicePolicyManager.isAdminActive(adminComponent)) {
                    devicePolicyManager.wipeData(0);
                }
            }
        }
    }
}
