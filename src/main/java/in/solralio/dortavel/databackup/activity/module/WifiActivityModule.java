/*
 * Nests an AndroidInjector subinterface typed to WifiConnectedFragment, with an abstract Builder
 * that extends AndroidInjector.Builder of that fragment class.
 */
package in.solralio.dortavel.databackup.activity.module;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.databackup.wifi.ui.fragment.WifiConnectedFragment;

/**
 * Injector for {@link WifiConnectedFragment}.
 */
public abstract class WifiActivityModule {

    public interface WifiConnectedFragmentSubcomponent extends AndroidInjector<WifiConnectedFragment> {
        abstract class Builder extends AndroidInjector.Builder<WifiConnectedFragment> {}
    }
}
