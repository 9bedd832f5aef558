/*
 * Nests an AndroidInjector subinterface for WifiTransferFragment, whose abstract Builder extends
 * AndroidInjector.Builder typed to that fragment.
 */
package in.solralio.dortavel.databackup.activity.module;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.databackup.wifi.ui.fragment.WifiTransferFragment;

/**
 * Injector for {@link WifiTransferFragment}.
 */
public abstract class WifiTransferModule {

    public interface WifiTransferFragmentSubcomponent extends AndroidInjector<WifiTransferFragment> {
        abstract class Builder extends AndroidInjector.Builder<WifiTransferFragment> {}
    }
}
