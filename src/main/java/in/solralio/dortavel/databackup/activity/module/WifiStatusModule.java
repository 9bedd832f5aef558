/*
 * Holds an AndroidInjector subinterface typed to WifiStatusFragment, plus a nested abstract
 * Builder extending AndroidInjector.Builder for it.
 */
package in.solralio.dortavel.databackup.activity.module;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.databackup.wifi.ui.fragment.WifiStatusFragment;

/**
 * Injector for {@link WifiStatusFragment}.
 */
public abstract class WifiStatusModule {

    public interface WifiStatusFragmentSubcomponent extends AndroidInjector<WifiStatusFragment> {
        abstract class Builder extends AndroidInjector.Builder<WifiStatusFragment> {}
    }
}
