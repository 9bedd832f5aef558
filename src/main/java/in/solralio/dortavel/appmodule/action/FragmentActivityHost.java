/*
 * Adapts a plain FragmentActivity to Action.ActionListener so an Action can run where only an
 * activity is at hand. Only getActivity passes anything through. Progress, events, fragment
 * display, product lines and activity starts do nothing, and getSourceType reports 0.
 * getEventListener and getChildFragmentManager return null, so actions run through this host must
 * cope with null from them.
 */
package in.solralio.dortavel.appmodule.action;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.common.listener.FragmentEventListener;

public class FragmentActivityHost implements Action.ActionListener {

    private FragmentActivity activity;

    public FragmentActivityHost(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public FragmentEventListener getEventListener() {
        return null;
    }

    @Override
    public void showFragment(DialogFragment dialog, String tag) {
    }

    @Override
    public void setProgressVisible(boolean visible) {

    }

    @Override
    public void startActivity(Intent intent) {

    }

    @Override
    public void sendEvent(String category, String action) {

    }

    @Override
    public int getSourceType() {
        return 0;
    }

    @Override
    public FragmentActivity getActivity() {
        return activity;
    }

    @Override
    public FragmentManager getChildFragmentManager() {
        return null;
    }

    @Override
    public void showProductLine(ProductLine productLine) {

    }
}
