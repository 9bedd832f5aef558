package in.solralio.dortavel;

import in.solralio.dortavel.util.PreferenceStore;
import in.solralio.dortavel.util.Preferences;

import org.robolectric.util.ReflectionHelpers;

/**
 * The app's key-value file as on a phone, one file: its two readers (Preferences' instance and
 * PreferenceStore) are statics that outlive each test's app, and may hold different apps' copies.
 */
public final class OneStore {

    private OneStore() {
    }

    /** Points Preferences' instance at the copy PreferenceStore holds. */
    public static void share() {
        ReflectionHelpers.setStaticField(Preferences.class, "instance",
                new Preferences(ReflectionHelpers.getStaticField(PreferenceStore.class, "prefs")));
    }
}
