/*
 * Contract a host activity implements so that BaseFragment can reach it; BaseFragment casts the
 * activity in onAttach and calls onRetry from its retry dialogs.
 */
package in.solralio.dortavel.common.listener;

import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;

import in.solralio.dortavel.common.BaseFragment;

public interface FragmentEventListener {
    /**
     * Asks the host to place the fragment in containerId, optionally adding it to the back stack.
     */
    void onFragmentAction(BaseFragment fragment,
                          @IdRes int containerId,
                          FragmentManager transaction,
                          boolean addToBackStack);

    void onFragmentVisibility(BaseFragment fragment, boolean isFragmentVisible);

    void setProgressVisible(boolean isVisible);

    void onFragmentStateChanged(BaseFragment fragment, boolean isProgressShowing);

    void onEventTracked(String category, String action, String label);

    void onScreenNamed(String screenName);

    void onRetry();

    int getStatus();
}
