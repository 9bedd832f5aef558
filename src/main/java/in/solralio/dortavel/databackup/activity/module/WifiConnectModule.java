/*
 * Holds an AndroidInjector subinterface typed to WifiConnectFragment, and inside it an abstract
 * Builder extending AndroidInjector.Builder for that fragment.
 */
package in.solralio.dortavel.databackup.activity.module;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.databackup.wifi.ui.fragment.WifiConnectFragment;

/**
 * Injector for {@link WifiConnectFragment}.
 */
public abstract class WifiConnectModule {

    public interface WifiConnectFragmentSubcomponent extends AndroidInjector<WifiConnectFragment> {
        abstract class Builder extends AndroidInjector.Builder<WifiConnectFragment> {}
    }
}
