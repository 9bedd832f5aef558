/*
 * Shows the closing screen of a cloud restore, titled from the "TITLE" argument, and calls
 * DefaultSmsHelper.restoreDefaultSms on every resume. Its only button is hidden inside
 * MainActivity and ends the flow either with a result or as a normal back press.
 */
package in.solralio.dortavel.databackup.cloud.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.activity.MainActivity;
import in.solralio.dortavel.databackup.activity.fragment.DBBaseDialog;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupTabActivity;
import in.solralio.dortavel.databackup.common.util.DefaultSmsHelper;

public class CloudRestoreCompleteFragment extends DBBaseDialog implements View.OnClickListener {

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final Bundle args = getArguments();
		final View rootView = inflater.inflate(R.layout.db_cloud_restore_complete_layout, container, false);
		TextView title = (TextView) rootView.findViewById(R.id.tv_title);
		if (args != null) {
			// Without a "TITLE" value the default string is used; without any arguments the
			// layout's own text stays.
			title.setText(args.getString("TITLE", getString(R.string.contacts_sms_accounts)));
		}
		View moreButton = rootView.findViewById(R.id.dortavel_more);
		moreButton.setOnClickListener(this);
		if (getActivity() instanceof MainActivity) {
			moreButton.setVisibility(View.GONE);
		} else {
			moreButton.setVisibility(View.VISIBLE);
		}
		return rootView;
	}

	/**
	 * Does nothing once detached; RESULT_OK is set before finishing so a caller that launched the
	 * host for a result receives it.
	 */
	public void finishWithResult(){
		if(getActivity() != null){
			getActivity().setResult(Activity.RESULT_OK);
			getActivity().finish();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		DefaultSmsHelper.restoreDefaultSms(getContext());
	}

	@Override
	public void onClick(View v) {
		if (getActivity() instanceof CloudBackupTabActivity) {
			finishWithResult();
		} else {
			getActivity().onBackPressed();
		}
	}

	@Override
	public boolean onBackPressed2() {
		finishWithResult();
		return true;
	}
}
