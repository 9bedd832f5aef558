/*
 * Declares the callbacks a host implements so fragments can report dismissal, fragment swaps,
 * back-stack, range and visibility changes, progress and messages; no behaviour lives here.
 */
package in.solralio.dortavel.common.listener;

import android.support.v4.app.FragmentManager;

import in.solralio.dortavel.common.BaseFragment;

public interface OnItemActionListener {
    void onDismissed();

    void onFragmentSelected(BaseFragment fragment, int containerId, FragmentManager transaction, boolean addToBackStack);

    void onToggle(BaseFragment rootFragment, boolean canToggle);

    void onStateChanged(BaseFragment rootFragment, boolean addToBackStack, String fragmentTag);

    void onRangeChanged(BaseFragment rootFragment, boolean canAdd, String fromFragmentTag, int fromPriority, int toPriority);

    void onVisibilityChanged(BaseFragment fragment, boolean show);

    void setProgressVisible(boolean visible);

    void onMessage(String message);
}
