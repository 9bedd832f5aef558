/*
 * Base for fragments whose host activity must implement AuthFragment.AuthCallback: attaching casts
 * the activity into loginListener, throws IllegalStateException if the cast fails, then calls the
 * onAttachActivity hook.
 */
package in.solralio.dortavel.user_module.activity.fragment;

import android.app.Activity;

import in.solralio.dortavel.common.BaseFragment;

public abstract class LoginProcessFragment extends BaseFragment {
    protected AuthFragment.AuthCallback loginListener;

    @Override
    protected final void onActivityAttached(Activity activity) {

        try {
            loginListener = (AuthFragment.AuthCallback) activity;
        } catch (ClassCastException e) {
            throw new IllegalStateException("Activity must implement LoginProcessListener");
        }
        onAttachActivity(activity);
    }

    public void onAttachActivity(Activity activity) {}
}
