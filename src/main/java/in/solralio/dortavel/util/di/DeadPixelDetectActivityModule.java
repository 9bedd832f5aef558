/*
 * Declares a member injector for DeadPixelDetectActivity, whose nested AndroidInjector.Builder
 * subclass is given the activity instance and then builds that injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.calculator.activity.DeadPixelDetectActivity;

public abstract class DeadPixelDetectActivityModule {

    public interface DeadPixelDetectActivitySubcomponent extends AndroidInjector<DeadPixelDetectActivity> {
        abstract class DeadPixelDetectActivitySubcomponentBuilder extends AndroidInjector.Builder<DeadPixelDetectActivity> {
        }
    }
}
