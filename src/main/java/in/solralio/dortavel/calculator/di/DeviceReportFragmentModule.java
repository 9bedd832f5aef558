/*
 * Declares an injector interface for DeviceReportFragment, with an abstract builder base extending
 * Dagger's AndroidInjector.Builder for that same fragment.
 */
package in.solralio.dortavel.calculator.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.calculator.fragment.DeviceReportFragment;

public abstract class DeviceReportFragmentModule {

    public interface Builder extends AndroidInjector<DeviceReportFragment> {

        abstract class BaseBuilder extends AndroidInjector.Builder<DeviceReportFragment> {

        }
    }
}
