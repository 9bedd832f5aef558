/*
 * Declares a member injector for DeviceReportActivity, whose nested AndroidInjector.Builder
 * subclass is given the activity instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.activity.DeviceReportActivity;

public abstract class DeviceReportActivityModule {

    public interface DeviceReportActivitySubcomponent extends AndroidInjector<DeviceReportActivity> {
        abstract class DeviceReportActivitySubcomponentBuilder extends AndroidInjector.Builder<DeviceReportActivity> {
        }
    }
}
