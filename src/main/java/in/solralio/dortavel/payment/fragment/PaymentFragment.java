package in.solralio.dortavel.payment.fragment;

import android.os.Bundle;

import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.payment.api.response.AddedAccount;

/**
 * Base for payment child fragments that remove themselves from the parent's back stack.
 */
public abstract class PaymentFragment extends BaseFragment {
    /**
     * pendingPop records a pop requested while state was saved. stateSaved is set in
     * onSaveInstanceState and cleared in onViewStateRestored and onResume.
     */
    private boolean pendingPop;
    private boolean stateSaved;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        stateSaved = false;
        // Runs the deferred request once, then clears the flag so later resumes do not repeat it.
        if (pendingPop) {
            getParentFragment().getChildFragmentManager().popBackStack();
            pendingPop = false;
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        stateSaved = false;
    }

    @Override
    public boolean popChildFragment() {
        // Requires a parent fragment. Without one, getParentFragment() returns null and this line
        // throws.
        if (getParentFragment().getChildFragmentManager().getBackStackEntryCount() > 0) {
            // After the state is saved the pop is deferred until onResume
            if (stateSaved) {
                pendingPop = true;
            } else {
                getParentFragment().getChildFragmentManager().popBackStack();
            }
            return true;
        }
        return false;
    }

    /**
     * Implemented by the parent fragment to receive the result of an add-account child.
     */
    public interface AccountResultListener {
        void onAccountAdded(int modeId, AddedAccount account);
        void onAccountCancelled();
    }
}
