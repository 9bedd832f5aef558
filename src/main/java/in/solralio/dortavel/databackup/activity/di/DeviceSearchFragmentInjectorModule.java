package in.solralio.dortavel.databackup.activity.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.databackup.fragment.DeviceSearchFragment;

/**
 * Subcomponent binding for DeviceSearchFragment; the builder takes the fragment instance before the build.
 */
public abstract class DeviceSearchFragmentInjectorModule {

    public interface DeviceSearchFragmentSubcomponent extends AndroidInjector<DeviceSearchFragment> {
        abstract class Builder extends AndroidInjector.Builder<DeviceSearchFragment> {
        }
    }
}
