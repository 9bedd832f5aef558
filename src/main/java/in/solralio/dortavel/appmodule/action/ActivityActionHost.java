/*
 * Adapts a plain Activity to the AppModule.Host interface, so an action can be built with only an
 * activity at hand. getHostActivity returns the activity passed to the constructor. The display,
 * forwarding, launch and progress methods have empty bodies, getRequestCode returns 0, and
 * getCommonSettings and getChildFragmentManager return null.
 */
package in.solralio.dortavel.appmodule.action;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.common.listener.OnItemActionListener;

public class ActivityActionHost implements AppModule.Host {
    /**
     * Set once in the constructor and handed back unchanged by getHostActivity.
     */
    private Activity activity;

    public ActivityActionHost(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void showFragment(DialogFragment fragment, String tag) {

    }

    @Override
    public void showProductLine(ProductLine productLine) {

    }

    @Override
    public void forwardResult(String key, String value) {

    }

    @Override
    public void startActivity(Intent intent) {

    }

    @Override
    public int getRequestCode() {
        return 0;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public OnItemActionListener getCommonSettings() {
        return null;
    }

    @Override
    public void setProgressVisible(boolean visible) {

    }

    @Override
    public FragmentManager getChildFragmentManager() {
        return null;
    }
}
