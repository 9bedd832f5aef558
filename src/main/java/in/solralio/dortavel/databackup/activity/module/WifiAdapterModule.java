/*
 * Declares an AndroidInjector subinterface for WifiAdapterFragment whose nested abstract Builder
 * extends AndroidInjector.Builder of the same type.
 */
package in.solralio.dortavel.databackup.activity.module;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.databackup.wifi.ui.fragment.WifiAdapterFragment;

/**
 * Injector for {@link WifiAdapterFragment}.
 */
public abstract class WifiAdapterModule {

    public interface WifiAdapterFragmentSubcomponent extends AndroidInjector<WifiAdapterFragment> {
        abstract class Builder extends AndroidInjector.Builder<WifiAdapterFragment> {}
    }
}
