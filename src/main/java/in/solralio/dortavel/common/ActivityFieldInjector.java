/*
 * Static setters that assign a FragmentHelper and Preferences to a BaseActivity's appConfig and
 * preferences fields from outside it.
 */
package in.solralio.dortavel.common;

import in.solralio.dortavel.util.FragmentHelper;
import in.solralio.dortavel.util.Preferences;

public final class ActivityFieldInjector {
    public static void setAppConfig(BaseActivity activity, FragmentHelper appConfig) {
        activity.appConfig = appConfig;
    }

    public static void setPreferences(BaseActivity activity, Preferences preferences) {
        activity.preferences = preferences;
    }
}
