package in.solralio.dortavel.stickyfeature.fragment;

import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.common.listener.OnItemActionListener;

/**
 * What a sticky-feature screen asks of the activity hosting it: the toolbar title and the next
 * screen. Both are handed on to the host's OnItemActionListener.
 */
public class Navigator {

    private final OnItemActionListener host;

    public Navigator(OnItemActionListener host) {
        this.host = host;
    }

    public void setTitle(String title) {
        host.onMessage(title);
    }

    /**
     * Replaces the screen in the host's container, on the back stack under tag when addToBackStack.
     */
    public void showFragment(BaseFragment fragment, boolean addToBackStack, String tag) {
        host.onStateChanged(fragment, addToBackStack, tag);
    }

    public void showFragment(BaseFragment fragment, boolean addToBackStack, String tag, int enterAnim, int exitAnim) {
        host.onRangeChanged(fragment, addToBackStack, tag, enterAnim, exitAnim);
    }
}
