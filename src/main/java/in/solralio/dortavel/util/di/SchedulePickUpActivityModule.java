/*
 * Declares a member injector for SchedulePickUpActivity, whose nested AndroidInjector.Builder
 * subclass is given the activity instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.activity.SchedulePickUpActivity;

public abstract class SchedulePickUpActivityModule {

    public interface SchedulePickUpActivitySubcomponent extends AndroidInjector<SchedulePickUpActivity>{
        abstract class SchedulePickUpActivitySubcomponentBuilder extends AndroidInjector.Builder<SchedulePickUpActivity> {
        }
    }
}
