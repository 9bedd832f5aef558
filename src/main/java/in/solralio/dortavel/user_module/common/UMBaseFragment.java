package in.solralio.dortavel.user_module.common;

import android.app.Activity;

import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.common.listener.OnItemActionListener;
import in.solralio.dortavel.user_module.activity.listener.OnRefreshListener;

public abstract class UMBaseFragment extends BaseFragment {
    /**
     * User Module Refresh Listener
     */
    protected OnRefreshListener sessionListener;

    /**
     * The host, when it takes titles and progress from its fragments; null otherwise.
     */
    protected OnItemActionListener activityCallback;

    @Override
    protected void onActivityAttached(Activity activity) {
        super.onActivityAttached(activity);
        if (activity instanceof OnItemActionListener) {
            activityCallback = (OnItemActionListener) activity;
        }
        // Hosts must implement OnRefreshListener, or attaching throws IllegalStateException.
        if(!(activity instanceof OnRefreshListener)) {
            throw new IllegalStateException("Activity must implement SessionExpireListener.");
        }
        // Set only here, so sessionListener is null before attach.
        sessionListener = (OnRefreshListener) activity;
    }

    /**
     * Method to set Toolbar Title
     * @param title - Title of Screen
     */
    public void setToolbarTitle(String title) {
        // Null becomes an empty title so onMessage never receives null.
        if(title == null) {
            title = "";
        }

        if(activityCallback != null) {
            activityCallback.onMessage(title);
        }
    }
}
