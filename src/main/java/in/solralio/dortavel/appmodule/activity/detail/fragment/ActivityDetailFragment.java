package in.solralio.dortavel.appmodule.activity.detail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.solralio.dortavel.common.BaseFragment;

/**
 * Activity detail screen; a key of MainActivity's fragment injector map, the component fills its BaseFragment members.
 */
public class ActivityDetailFragment extends BaseFragment {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
