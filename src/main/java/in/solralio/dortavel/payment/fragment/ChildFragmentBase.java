package in.solralio.dortavel.payment.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.payment.api.response.AddedAccount;

/**
 * Base for fragments hosted in a parent fragment's child FragmentManager. It postpones work on
 * that back stack while the state is saved.
 */
public abstract class ChildFragmentBase extends BaseFragment {

    /**
     * Indicates if the fragment's state was saved.
     * <p/>
     * <p>This state is used to know whether an operation can be performed or
     * not. For instance, if a state loss exception might occur by performing
     * the operation, it will not be executed.</p>
     */
    private boolean stateSaved;

    /**
     * Indicates if a back operation was initiated so that it can be executed
     * when the fragment resumes its execution.
     * <p/>
     * <p>Trying to perform a back operation when the fragment is "paused" can
     * lead to a {@link IllegalStateException}, so it must be postponed until
     * the fragment returns to be resumed.</p>
     */
    private boolean pendingPop;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        stateSaved = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resumed fragment can run back-stack calls immediately again.
        stateSaved = false;

        // Checks if we need to perform the back operation once the fragment is
        // resumed
        if (pendingPop) {
            // The call runs one second after resume. The isAdded check skips it if the fragment
            // was removed during the delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) return;
                    try {
                        getParentFragment().getChildFragmentManager().popBackStack();
                    } catch (IllegalStateException e) {
                        Log.d("IllegalStateException", e.getMessage());
                        pendingPop = true;
                    }
                }
            }, 1000L);
            // The flag is cleared at once, so a later resume does not schedule a second call.
            pendingPop = false;
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Once the view state is restored, back-stack calls run immediately again.
        stateSaved = false;
    }

    public void popChildBackStack() {
        // Precondition: the fragment must have a parent fragment, or this throws
        // NullPointerException. With an empty back stack nothing runs and nothing is deferred.
        int backStackCount = getParentFragment().getChildFragmentManager().getBackStackEntryCount();
        if (backStackCount > 0) {
            if (stateSaved) {
                // We can't execute back operation since the state has been saved
                // previously and performing a back operation at this point in
                // time would cause a state loss exception.
                pendingPop = true;
            } else {
                getParentFragment().getChildFragmentManager().popBackStack();
            }
        }
    }

    public interface AccountFlowListener {
        void onAccountAdded(int modeId, AddedAccount account);

        void onAccountFlowClosed();
    }
}
