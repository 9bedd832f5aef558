/*
 * Abstract base for actions built from a string parameter map and run against a host screen. The
 * constructor stores the listener and immediately calls the subclass's parseParams, so parsing
 * happens before the subclass constructor body runs. Callers then use isValid to check the parsed
 * state and execute to run the action. The protected helpers forward UI work to the listener and
 * quietly do nothing when no listener is attached. ActionListener adapts the screen to
 * AppModule.Host through default methods.
 */
package in.solralio.dortavel.appmodule.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.common.listener.FragmentEventListener;
import in.solralio.dortavel.common.listener.OnItemActionListener;

import java.util.Map;

public abstract class Action  {
    /**
     * Optional label that callers set and read back; nothing in this class uses it.
     */
    private String tag;
    /**
     * May be null; every helper except getHost checks it before use.
     */
    protected ActionListener listener;

    /**
     * parseParams runs here, before subclass field initializers, so a subclass field given an
     * initializer would overwrite the value parsed into it.
     */
    public Action(Map<String, String> params, ActionListener listener) {
        this.listener = listener;
        parseParams(params);
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Each forwarding helper below drops the request when there is no listener, so an action with
     * no listener has no visible effect.
     */
    protected void showFragment(android.support.v4.app.DialogFragment fragment, String tag) {
        if(listener != null) {
            listener.showFragment(fragment, tag);
        }
    }

    protected void launchIntent(Intent intent) {
        if (listener != null) {
            listener.startActivity(intent);
        }
    }

    protected void sendEvent(String category, String action) {
        if (listener != null) {
            listener.sendEvent(category, action);
        }
    }

    // Falls back to the application context when no listener is attached
    protected Context getContext() {
        if(listener != null) {
            return listener.getActivity();
        }
        return DortavelApp.appContext;
    }

    /**
     * Unlike getContext, this has no application fallback and returns null when detached.
     */
    protected FragmentActivity getActivity() {
        if(listener != null) {
            return listener.getActivity();
        }
        return null;
    }

    protected void showProductLine(ProductLine productLine) {
        if(listener != null) {
            listener.showProductLine(productLine);
        }
    }

    protected void setProgressVisible(boolean visible) {
        if(listener != null) {
            listener.setProgressVisible(visible);
        }
    }

    /**
     * Requires a non-null listener, because the call is made on it directly.
     */
    protected FragmentEventListener getHost() {
        return listener.getEventListener();
    }

    /**
     * Expected to run only after isValid returns true, since subclasses rely on the parsed values.
     */
    public abstract void execute();
    public abstract void parseParams(Map<String, String> params);
    public abstract boolean isValid();

    /**
     * Supplied by the screen that triggers the action. It provides the host, the activity and the
     * UI operations that actions delegate to. It is the router's AppModule.Host under another name:
     * the activity is the host activity, the source type the container (request code), and an
     * activity that takes fragment actions its common settings.
     */
    public interface ActionListener extends AppModule.Host {
        FragmentEventListener getEventListener();
        int getSourceType();
        FragmentActivity getActivity();

        /**
         * Host methods are derived from this interface's own methods, so implementers supply only
         * getActivity and getSourceType.
         */
        default Activity getHostActivity() {
            return getActivity();
        }

        default int getRequestCode() {
            return getSourceType();
        }

        /**
         * Returns the activity only if it implements OnItemActionListener, and null otherwise.
         */
        default OnItemActionListener getCommonSettings() {
            return getActivity() instanceof OnItemActionListener ? (OnItemActionListener) getActivity() : null;
        }

        /**
         * No-op by default, so results are dropped unless an implementer overrides it.
         */
        default void forwardResult(String key, String value) {
        }

        FragmentManager getChildFragmentManager();

        void showFragment(android.support.v4.app.DialogFragment fragment, String tag);

        void showProductLine(ProductLine productLine);

        void sendEvent(String eventCategory, String eventAction);

        void startActivity(Intent intent);

        void setProgressVisible(boolean visible);
    }
}
