/*
 * Shows the pre-sync hints in a two-page pager and uses one button to step through them. On the
 * first page the button reads NEXT and advances; on the second it reads SYNC NOW and starts the
 * sync by disconnecting through the activity and swapping in SearchFragment. The pager's b
 * callback keeps currentPage and the button label in step with the page shown. syncStarted blocks
 * repeat taps once the switch has happened and is cleared in onResume. The first hint page reports
 * a sent link through onCancel, which jumps to the second page.
 */
package in.solralio.dortavel.databackup.wifi.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.os.Bundle;
import android.support.v4.app.p;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.databackup.activity.DataBackupActivity;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudBackupSelectFragment;
import in.solralio.dortavel.databackup.wifi.adapter.TabPagerAdapter;
import in.solralio.dortavel.databackup.wifi.listener.ConnectionListener;

import java.util.ArrayList;

public class SyncDataFragment extends WifiTransferBaseFragment implements
		View.OnClickListener, SyncHintFragment.SyncHintListener {

	private ViewPager syncHintPager;
	private boolean syncStarted = false;

	private int currentPage = 0;

	/**
	 * Indexed by page position: page 0 shows NEXT and page 1 shows SYNC NOW.
	 */
	private final String[] buttonLabels = { "NEXT", "SYNC NOW" };

	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.db_sync_data_fragment,
				container, false);
		final Button startSyncButton = (Button) view.findViewById(R.id.start_sync_btn);
		startSyncButton.setOnClickListener(this);

		// Only sizes the list's initial capacity; createHintFragments adds two pages, and only the
		// first, which holds the send-link form, gets this fragment as its listener.
		int totalHints = 3;
		ArrayList<p> fragmentList = createHintFragments(totalHints);

		((SyncHintFragment)fragmentList.get(0)).setListener(this);

		TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(),
				fragmentList);

		syncHintPager = (ViewPager) view
				.findViewById(R.id.dync_data_hint_view_pager);
		syncHintPager.setAdapter(adapter);
		syncHintPager
				.a(new ViewPager.f() {

					@Override
					public void a(int state) {
					}

					@Override
					public void a(int position, float positionOffset, int positionOffsetPixels) {
					}

					@Override
					public void b(int position) {
						// Stored so that onClick and onBackPressed know which page is showing.
						currentPage = position;
						updateButtonLabel(startSyncButton, position);
					}
				});

		return view;
	}
	
	private void updateButtonLabel(Button startSyncButton, int currentPage) {
		if(startSyncButton != null) {
			// Positions outside the label array, such as 2, leave the text unchanged.
			if(currentPage >= 0 && currentPage < buttonLabels.length) {
				startSyncButton.setText(buttonLabels[currentPage]);
			}
		}
	}

	private ArrayList<p> createHintFragments(int totalHints) {
		ArrayList<p> fragmentList = new ArrayList<p>(totalHints);
		fragmentList.add(SyncHintFragment
				.createHintFragment(R.layout.db_fragment_first_sync_data_hint));
		fragmentList.add(SyncHintFragment
				.createHintFragment(R.layout.db_fragment_second_sync_data_hint));

		return fragmentList;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-enables the sync button when the user comes back to this screen.
		syncStarted = false;
	}

	@Override
	public void onThisDeviceChanged(WifiP2pDevice device) {
	}

	@Override
	public void onPeersAvailable(WifiP2pDeviceList peers) {
	}

	@Override
	public void abortBackup() {
	}

	@Override
	public void onConnectionInfoAvailable(WifiP2pInfo info) {
		// nothing to do here
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onClick(View v) {
		if (!syncStarted) {
			switch (v.getId()) {

			case R.id.start_sync_btn: {
				// Example: a tap on page 0 moves to page 1; a tap on page 1 starts the sync only
				// if the activity is a ConnectionListener and this fragment is visible.
				if(currentPage == 0) {
					syncHintPager.setCurrentItem(currentPage + 1);
 				} else if(getActivity() != null
						&& getActivity() instanceof ConnectionListener
						&& isVisible()) {
					((ConnectionListener) getActivity()).disconnect();
					((BaseActivity) getActivity()).onToggle(
							new SearchFragment(), true);
					// Set only after the switch, so later taps are ignored until onResume.
					syncStarted = true;
				}
				break;
			}
			}
		}
	}

	@Override
	public boolean onBackPressed() {
		// Back on page 1 returns to page 0; otherwise the whole activity closes, and the key is
		// always reported as handled.
		if(currentPage == 1 && syncHintPager != null) {
			syncHintPager.setCurrentItem(0);
		} else if (getActivity() != null) {
			getActivity().finish();
		}
		return true;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Opens cloud backup selection only for request 101 with RESULT_OK and a true
		// user_login_key extra.
		if(requestCode == 101 && resultCode == Activity.RESULT_OK 
				&& data.getBooleanExtra("user_login_key", false)) {
			((DataBackupActivity)getActivity()).onVisibilityChanged(
					new CloudBackupSelectFragment(), true);
		}
	}

	@Override
	public void onCancel() {
		// Called by the first hint page after a link is sent, which moves the user on to the sync
		// page.
		syncHintPager.setCurrentItem(1);
	}

	@Override
	public void onWifiStateChanged(boolean isWifiEnabled) {
		// nothing to do here
		
	}
	

}
