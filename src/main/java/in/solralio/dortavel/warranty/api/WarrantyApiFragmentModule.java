package in.solralio.dortavel.warranty.api;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.warranty.DeviceListFragment;

/**
 * Injects DeviceListFragment fields; the nested builder takes the fragment instance before the build.
 */
public abstract class WarrantyApiFragmentModule {

    public interface WarrantyApiFragmentSubcomponent extends AndroidInjector<DeviceListFragment> {
        abstract class Builder extends AndroidInjector.Builder<DeviceListFragment> {
        }
    }
}
