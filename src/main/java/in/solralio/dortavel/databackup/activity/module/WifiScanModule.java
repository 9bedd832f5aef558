/*
 * Declares an AndroidInjector subinterface for WifiScanFragment with a nested abstract Builder
 * extending AndroidInjector.Builder of it.
 */
package in.solralio.dortavel.databackup.activity.module;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.databackup.wifi.ui.fragment.WifiScanFragment;

/**
 * Injector for {@link WifiScanFragment}.
 */
public abstract class WifiScanModule {

    public interface WifiScanFragmentSubcomponent extends AndroidInjector<WifiScanFragment> {
        abstract class Builder extends AndroidInjector.Builder<WifiScanFragment> {}
    }
}
