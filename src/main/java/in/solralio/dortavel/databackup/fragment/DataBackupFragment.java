package in.solralio.dortavel.databackup.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.solralio.dortavel.common.BaseFragment;

/**
 * Data backup screen; a key of MainActivity's fragment injector map, the component fills its BaseFragment members.
 */
public class DataBackupFragment extends BaseFragment {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
