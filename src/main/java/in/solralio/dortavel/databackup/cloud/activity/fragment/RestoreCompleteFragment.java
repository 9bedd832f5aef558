/*
 * Shows the screen that confirms a finished restore. Its title comes from the "TITLE" argument.
 * Tapping the "more" view or pressing back sets RESULT_OK on the host activity and finishes it.
 * The "more" view is hidden when MainActivity is the host.
 */
package in.solralio.dortavel.databackup.cloud.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.activity.main.MainActivity;
import in.solralio.dortavel.databackup.activity.fragment.AlertFragment;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupTabActivity;

public class RestoreCompleteFragment extends AlertFragment implements View.OnClickListener {


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle args = getArguments();
        View view = inflater.inflate(R.layout.db_cloud_restore_complete_layout, container, false);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // With no arguments at all, the title keeps the text from the layout. With arguments but
        // no "TITLE" key, the contacts_sms_accounts string is shown.
        if (args != null) {
            tvTitle.setText(args.getString("TITLE", getString(R.string.contacts_sms_accounts)));
        }

        View dortavelMore = view.findViewById(R.id.dortavel_more);
        dortavelMore.setOnClickListener(this);
        if(getActivity() instanceof MainActivity){
            dortavelMore.setVisibility(View.GONE);
        }else{
            dortavelMore.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The null check makes this a no-op when the fragment is no longer attached to an activity.
     */
    public void finishWithResult() {
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Both branches give the caller the same RESULT_OK and finish. Only the
        // CloudBackupTabActivity path goes through the null-checked helper.
        if (getActivity() instanceof CloudBackupTabActivity) {
            finishWithResult();
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public boolean onBackPressed2() {
        // Back press always ends the host with RESULT_OK and reports the press as handled.
        finishWithResult();
        return true;
    }
}
