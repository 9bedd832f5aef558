/*
 * Nests an AndroidInjector subinterface for WifiRestoreFragment, whose abstract Builder extends
 * AndroidInjector.Builder typed to that fragment.
 */
package in.solralio.dortavel.databackup.activity.module;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.databackup.wifi.ui.fragment.WifiRestoreFragment;

/**
 * Injector for {@link WifiRestoreFragment}.
 */
public abstract class WifiRestoreModule {

    public interface WifiRestoreFragmentSubcomponent extends AndroidInjector<WifiRestoreFragment> {
        abstract class Builder extends AndroidInjector.Builder<WifiRestoreFragment> {}
    }
}
