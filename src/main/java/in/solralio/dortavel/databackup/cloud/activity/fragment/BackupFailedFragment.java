package in.solralio.dortavel.databackup.cloud.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.solralio.dortavel.common.BaseFragment;

/**
 * Cloud backup failure step; a key of CloudBackupActivity's fragment injector map, the component fills its BaseFragment members.
 */
public class BackupFailedFragment extends BaseFragment {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
