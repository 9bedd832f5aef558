package in.solralio.dortavel.appmodule.common.detail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.solralio.dortavel.common.BaseFragment;

/**
 * Common detail screen; a key of MainActivity's fragment injector map, the component fills its BaseFragment members.
 */
public class CommonDetailFragment extends BaseFragment {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
