/*
 * Static setters that assign a BaseFragment's protected dialogManager and preferences fields,
 * which the fragment never sets itself.
 */
package in.solralio.dortavel.common;

import in.solralio.dortavel.util.FragmentHelper;
import in.solralio.dortavel.util.Preferences;

public final class FragmentDependencies {
    public static void setDialogManager(BaseFragment dependency, FragmentHelper dialogManager) {
        dependency.dialogManager = dialogManager;
    }

    public static void setPreferences(BaseFragment dependency, Preferences preferences) {
        dependency.preferences = preferences;
    }
}
