/*
 * Declares an AndroidInjector subcomponent with an abstract Builder, through which
 * DeviceReportFragment instances get their members injected by Dagger.
 */
package in.solralio.dortavel.appmodule.activity;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.calculator.fragment.DeviceReportFragment;

public abstract class DeviceReportFragmentModule {
    public interface DeviceReportFragmentSubcomponent extends AndroidInjector<DeviceReportFragment> {
        abstract class Builder extends AndroidInjector.Builder<DeviceReportFragment> {}
    }
}
