/*
 * Shows one pre-sync hint page whose layout id is passed in through the fragment arguments, and on
 * the first hint layout lets the user send a link to a mobile number. createHintFragment stores
 * the layout id, and onCreateView inflates it and wires clicks only for that first layout. A send
 * click validates the number, shows progress on the hosting DBBaseActivity and calls LinkSendApi.
 * The callback shows a result dialog, notifies the optional SyncHintListener on success and hides
 * the progress when done.
 */
package in.solralio.dortavel.databackup.wifi.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.p;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.util.ValidationUtils;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.databackup.activity.DBBaseActivity;
import in.solralio.dortavel.databackup.wifi.resource.api.LinkSendApi;
import in.solralio.dortavel.databackup.wifi.resource.request.LinkSendRequest;
import in.solralio.dortavel.databackup.wifi.resource.response.LinkSendResponse;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.ThemeColors;

public class SyncHintFragment extends p implements
		View.OnClickListener {

	private SyncHintListener listener;

	public static p createHintFragment(int resId) {
		Bundle bundle = new Bundle();
		bundle.putInt("resource_id_key", resId);
		SyncHintFragment syncHintFragment = new SyncHintFragment();
		syncHintFragment.setArguments(bundle);
		return syncHintFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		int resId = 0;
		Bundle arguments = getArguments();
		if (arguments != null) {
			resId = arguments.getInt("resource_id_key");
		}
		View view = inflater.inflate(resId, container, false);
		// Only the first hint layout holds the send-link controls, so other layouts get no click
		// handlers.
		if (resId == R.layout.db_fragment_first_sync_data_hint) {
			view.findViewById(R.id.sendLink).setOnClickListener(this);

			view.findViewById(R.id.share_link).setOnClickListener(this);
		}

		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// Lets a touch outside the number field dismiss the keyboard.
		AppUtils.setupHideKeyboardOnTouch(view, getActivity());
	}

	public void setListener(SyncHintListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		View view = getView();
		// Clicks after the view is gone are ignored, because the number is read from the view.
		if (view != null) {
			switch (v.getId()) {
			case R.id.sendLink: {
				String mobileNumber = ((EditText) view
						.findViewById(R.id.mobileNumber)).getText().toString();
				try {
					// A false result shows the invalid-number message, and an ApiError thrown
					// during validation shows the blank-number message; both return before any
					// request is sent.
					if (!ValidationUtils.validateMobile(mobileNumber)) {
						AppUtils.showDialog(
								getActivity(),
								getResources().getString(
										R.string.msg_invalid_mobile_no),
								ThemeColors.lightColor, (ViewGroup) getView());
						return;
					}
				} catch (ApiError e1) {
					e1.printStackTrace();
					AppUtils.showDialog(
							getActivity(),
							getResources().getString(
									R.string.msg_blank_mobile_no),
							ThemeColors.lightColor, (ViewGroup) getView());
					return;
				}
				
				// The host activity must be a DBBaseActivity; the progress shown here is hidden
				// again in onFinish.
				AppUtils.hideKeyboard(getActivity());
				((DBBaseActivity) getActivity()).showProgress();
				LinkSendRequest request = new LinkSendRequest();
				request.setMobileNumber(mobileNumber);
				LinkSendApi api = new LinkSendApi();
				api.executeRequest(request, new BaseApiCallback<LinkSendResponse>() {

					@Override
					public void onSuccess(LinkSendResponse response) {
						// Only status 1 counts as sent, and any other status shows nothing.
						// getActivity() is checked because the fragment may have been detached
						// while the request ran.
						if (getActivity() != null && response.getStatus() == 1) {
							AppUtils.showDialog(getActivity(),
									getResources().getString(
											R.string.msg_link_send_success),
									ThemeColors.darkColor,
									(ViewGroup) getView());
							if (listener != null) {
								// In SyncDataFragment this moves the pager to the sync page.
								listener.onCancel();
							}
						}
					}
					
					@Override
					public void onError(ApiError error) {
						// The base callback's handling runs before the failure dialog appears.
						super.onError(error);
						if (getActivity() != null) {
							AppUtils.showDialog(getActivity(),
									getResources().getString(
											R.string.msg_send_link_fail),
									ThemeColors.lightColor, (ViewGroup) getView());
						}
					}
					
					@Override
					public void onFinish() {
						// Hides the progress shown before the request, as long as the fragment is
						// still attached.
						if (getActivity() != null) {
							((DBBaseActivity) getActivity()).hideProgress();
						}
					}

				});

				break;
			}
			}
		}
	}

	/**
	 * Implemented by the pager's owner so it learns when a link has been sent.
	 */
	public interface SyncHintListener {
		void onCancel();
	}
}
