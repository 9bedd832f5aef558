package in.solralio.dortavel.databackup.activity.fragment;

import android.app.Activity;

import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.common.listener.OnItemActionListener;

/**
 * Base of the cloud backup pages. hostActivity is the BaseActivity the page is attached to (hub A
 * or a backup activity); it shows the progress dialog and the page title. listener is that
 * activity as the OnItemActionListener the pages call (title, progress, next page). Both stay null
 * on any other host, so every use checks for null first.
 */
public abstract class BaseBackupFragment extends DBBaseDialog {

    protected Host hostActivity;
    protected OnItemActionListener listener;

    @Override
    protected void onActivityAttached(Activity activity) {
        super.onActivityAttached(activity);
        hostActivity = activity instanceof BaseActivity ? new Host((BaseActivity) activity) : null;
        listener = activity instanceof OnItemActionListener ? (OnItemActionListener) activity : null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hostActivity = null;
        listener = null;
    }

    /**
     * Whether the page shows the toolbar's back navigation; none by default.
     */
    protected boolean showsBackNavigation() {
        return false;
    }

    /**
     * The host's progress dialog and toolbar title.
     */
    public static class Host {
        private final BaseActivity activity;

        Host(BaseActivity activity) {
            this.activity = activity;
        }

        public void showProgress(boolean show) {
            activity.setProgressVisible(show);
        }

        public void setPageTitle(String title) {
            activity.onMessage(title);
        }
    }
}
