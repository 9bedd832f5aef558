/*
 * Defines the base for actions driven by a string parameter map. Each subclass constructor hands
 * the map to parse(), which stores the values that subclass needs. isValid() then reports whether
 * those values are usable, and execute() performs the action. All visible side effects go through
 * the Host: showing a fragment, starting an activity, forwarding a key/value result, showing a
 * product line or toggling progress. getHostActivity() also supplies the Context that intents are
 * built from.
 */
package in.solralio.dortavel.appmodule.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.common.listener.OnItemActionListener;

import java.util.Map;

/**
 * Base for actions built from a string parameter map. The host may be null. Then the UI helpers do
 * nothing, getContext() falls back to the application context and getActivity() returns null.
 */
public abstract class AppModule {
    /**
     * Only read and written through getTarget and setTarget; parse does not assign it.
     */
    private   String      target;
    protected Host        host;

    /**
     * host is set before parse(data) runs, so parse can already use it. parse runs inside this
     * super constructor, before subclass field initializers. Any field a subclass fills in parse
     * must therefore have no initializer, or that initializer would overwrite the parsed value
     * afterwards.
     */
    public AppModule(Map<String, String> data, Host host) {
        this.host = host;
        parse(data);
    }

    public abstract void execute();

    public abstract void parse(Map<String, String> data);

    public abstract boolean isValid();

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    /**
     * Host.showFragment takes a DialogFragment, so a WebViewFragment can only be passed here
     * because it is that type.
     */
    protected void showFragment(WebViewFragment fragment, String tag) {
        if (host != null) {
            host.showFragment(fragment, tag);
        }
    }

    protected void launchIntent(Intent intent) {
        if (host != null) {
            host.startActivity(intent);
        }
    }

    protected void forwardResult(String key, String value) {
        if (host != null) {
            host.forwardResult(key, value);
        }
    }

    protected Context getContext() {
        if (host != null) {
            return host.getHostActivity();
        } else {
            return DortavelApp.appContext;
        }
    }

    protected Activity getActivity() {
        if (host != null) {
            return host.getHostActivity();
        } else {
            return null;
        }
    }

    protected void showProductLine(ProductLine productLine) {
        if (host != null) {
            host.showProductLine(productLine);
        }
    }

    protected void setProgressVisible(boolean visible) {
        if (host != null) {
            host.setProgressVisible(visible);
        }
    }

    /**
     * Calls host directly with no null check, so a null host throws NullPointerException here.
     */
    protected OnItemActionListener getCommonSettings() {
        return host.getCommonSettings();
    }

    /**
     * The single outlet modules use for UI work. getHostActivity doubles as both the Context and
     * the Activity given to subclasses.
     */
    public interface Host {
        void startActivity(Intent intent);

        void showFragment(android.support.v4.app.DialogFragment fragment, String tag);

        FragmentManager getChildFragmentManager();

        void forwardResult(String key, String value);

        Activity getHostActivity();

        void showProductLine(ProductLine productLine);

        void setProgressVisible(boolean visible);

        int getRequestCode();

        OnItemActionListener getCommonSettings();
    }
}
