/*
 * Shows the finished-sync screen with the paired device's name, and offers either a back exit or
 * an optional factory reset of this device. Clicks go through onClick. The wipe link slides the
 * wipe panel and back button down and out, then slides the confirmation panel in; No reverses
 * that. Yes wipes through DevicePolicyManager, first asking the user to activate the
 * WipeDataReceiver admin if it is not active and then finishing in onActivityResult under request
 * code 401. The reallyResetShown flag records which panel is up, so the back key can close the
 * confirmation instead of leaving.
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
import in.solralio.dortavel.databackup.wifi.connection.p2p.discovery.DiscoveryManager;
import in.solralio.dortavel.databackup.wifi.listener.DiscoveryListener;
import in.solralio.dortavel.databackup.wifi.util.WipeDataReceiver;

public class SyncCompletedFragment extends WifiTransferBaseFragment implements
		View.OnClickListener {

	private TextView deviceNameText;

	private LinearLayout wipeDataLayout;

	private Button backButton;

	/**
	 * True only while the reset confirmation is visible; set when the slide-out in
	 * hideWipeDataPanel ends and cleared when hideReallyResetPanel ends.
	 */
	private boolean reallyResetShown;

	private LinearLayout reallyResetLayout;

	/**
	 * Device admin service and the receiver component that must be an active admin before wipeData
	 * is called; both are filled in by initDeviceAdmin.
	 */
	private DevicePolicyManager devicePolicyManager;

	private ComponentName adminComponent;

	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.db_sync_completed_fragment,
				container, false);
		deviceNameText = (TextView) view.findViewById(R.id.anotherDeviceName);
		TextView wipeDataLink = (TextView) view.findViewById(R.id.wipeDataLink);
		backButton = (Button) view.findViewById(R.id.backBtn);
		backButton.setOnClickListener(this);
		wipeDataLink.setOnClickListener(this);
		wipeDataLayout = (LinearLayout) view.findViewById(R.id.wipeDataLayout);
		reallyResetLayout = (LinearLayout) view.findViewById(R.id.reallyReset);
		((Button) view.findViewById(R.id.yesBtn)).setOnClickListener(this);
		((Button) view.findViewById(R.id.noBtn)).setOnClickListener(this);
		// Runs while the view is being created, when getActivity() is available; the Yes click and
		// onActivityResult depend on these two fields.
		initDeviceAdmin();

		if (getActivity() != null) {
			DataBackupActivity activity = (DataBackupActivity) getActivity();
			// When connectedDevice is null the layout's own text stays in place.
			if (activity.connectedDevice != null) {
				deviceNameText.setText(activity.connectedDevice.deviceName);
				deviceNameText.postInvalidate();
			}
		}

		return view;
	}

	private void initDeviceAdmin() {
		devicePolicyManager = (DevicePolicyManager) getActivity()
				.getSystemService(Context.DEVICE_POLICY_SERVICE);
		adminComponent = new ComponentName(getActivity(),
				WipeDataReceiver.class);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (getActivity() != null) {
			DataBackupActivity activity = (DataBackupActivity) getActivity();
			// On the first attach onCreateContentView has not run yet, so deviceNameText is null;
			// this only refreshes the name once the view already exists.
			if (activity.connectedDevice != null && deviceNameText != null) {
				deviceNameText.setText(activity.connectedDevice.deviceName);
				deviceNameText.invalidate();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wipeDataLink:
			hideWipeDataPanel();
			break;

		case R.id.backBtn: {
			// Detaches this screen from discovery callbacks before the activity closes.
			DiscoveryManager.getInstance().setListener((DiscoveryListener) null);
			// Returns RESULT_OK with the activity's own launch intent as the result data.
			getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent());
			getActivity().finish();
			break;
		}

		case R.id.yesBtn: {
			// If the admin is not active, the user is first sent to the system screen to activate
			// WipeDataReceiver, and the wipe happens later in onActivityResult.
			if (!devicePolicyManager.isAdminActive(adminComponent)) {
				Intent intent = new Intent(
						DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
				intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN,
						adminComponent);
				intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
						"Process will remove user installed applications, "
								+ "settings, wallpaper and sound settings. "
								+ "Are you sure you want to wipe device?");
				startActivityForResult(intent, 401);
			} else {
				// A flags value of 0 requests a plain factory reset with none of the extra wipe
				// options.
				devicePolicyManager.wipeData(0);
			}
			break;
		}

		case R.id.noBtn: {
			hideReallyResetPanel();
			break;
		}
		}
	}

	private void hideReallyResetPanel() {
		// Y goes from 0 to 2 times the panel's own height, so a 100-pixel panel slides 200 pixels
		// down over 300 ms.
		TranslateAnimation anim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 2);
		anim.setDuration(300);
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The panel is hidden only after the slide ends so the motion stays visible; the
				// wipe panel then slides back in.
				reallyResetLayout.setVisibility(View.GONE);
				reallyResetShown = false;
				showWipeDataPanel();
			}
		});
		reallyResetLayout.startAnimation(anim);
	}

	private void showWipeDataPanel() {
		// Both views are made visible before animating because hideWipeDataPanel set them GONE.
		wipeDataLayout.setVisibility(View.VISIBLE);
		backButton.setVisibility(View.VISIBLE);

		// Reverse of the slide-out: each view starts two of its own heights below and ends in
		// place.
		TranslateAnimation anim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 2, Animation.RELATIVE_TO_SELF, 0);
		anim.setDuration(300);
		wipeDataLayout.startAnimation(anim);
		backButton.startAnimation(anim);
	}

	@Override
	public boolean onBackPressed() {
		// Back closes the confirmation first, and only a later press leaves with RESULT_OK;
		// returning true marks the key as handled in both cases.
		if (reallyResetShown) {
			hideReallyResetPanel();
		} else {
			if (getActivity() != null) {
				getActivity().setResult(Activity.RESULT_OK);
				getActivity().finish();
			}
		}
		return true;
	}

	// Slides the wipe panel and back button out, then shows the reset confirmation
	private void hideWipeDataPanel() {
		TranslateAnimation anim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 2);
		anim.setDuration(300);
		wipeDataLayout.startAnimation(anim);

		// The views become GONE only in onAnimationEnd, so they stay visible while they slide.
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				wipeDataLayout.setVisibility(View.GONE);
				backButton.setVisibility(View.GONE);
				showReallyResetPanel();
				reallyResetShown = true;
			}
		});

		wipeDataLayout.startAnimation(anim);
		backButton.startAnimation(anim);
	}

	private void showReallyResetPanel() {
		reallyResetLayout.setVisibility(View.VISIBLE);

		TranslateAnimation anim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 2, Animation.RELATIVE_TO_SELF, 0);
		anim.setDuration(300);
		reallyResetLayout.startAnimation(anim);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 401:
			// Wipes only when the result is RESULT_OK and the admin is confirmed active, since the
			// user may have declined on the system screen.
			if (resultCode == Activity.RESULT_OK) {
				if (devicePolicyManager.isAdminActive(adminComponent)) {
					devicePolicyManager.wipeData(0);
				}
			}
			break;

		}
	}

	/**
	 * No transfer runs on this screen, so there is nothing to abort, and the Wi-Fi P2P callbacks
	 * below are ignored too.
	 */
	@Override
	public void abortBackup() {
	}

	@Override
	public void onPeersAvailable(WifiP2pDeviceList peers) {
		// nothing to do here
	}

	@Override
	public void onConnectionInfoAvailable(WifiP2pInfo info) {
		// nothing to do here
	}

	@Override
	public void onThisDeviceChanged(WifiP2pDevice status) {
		// nothing to do here
	}

}
