/*
 * Declares a member injector for DeviceListFragment, with a nested builder that takes the fragment
 * instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.warranty.DeviceListFragment;

public abstract class WarrantyBindingModule {

    public interface WarrantyBindingSubcomponent extends AndroidInjector<DeviceListFragment> {
        abstract class WarrantyBindingSubcomponentBuilder extends AndroidInjector.Builder<DeviceListFragment> {}
    }
}
