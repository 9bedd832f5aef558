package in.solralio.dortavel.stickyfeature.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.common.listener.OnItemActionListener;

/**
 * Base of the sticky-feature screens (booster home, junk, phone boost, antivirus, battery boost and
 * their result screens). Its navigator, set while the screen is attached to an activity that takes
 * fragment requests, sets the title and opens the next screen.
 */
public abstract class StickyBaseFragment extends BaseFragment {

    /**
     * Null while the screen is not attached, so delayed steps check it before moving on.
     */
    protected Navigator navigator;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState);
    }

    /**
     * The screen's view, for the screens that do not override createView.
     */
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected void onActivityAttached(Activity activity) {
        super.onActivityAttached(activity);
        if (activity instanceof OnItemActionListener) {
            navigator = new Navigator((OnItemActionListener) activity);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        navigator = null;
    }

    /**
     * True when the screen has handled the back press itself.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * The host asks its fragments through onBackPressed2; the sticky screens answer in
     * onBackPressed.
     */
    @Override
    public boolean onBackPressed2() {
        return onBackPressed();
    }
}
