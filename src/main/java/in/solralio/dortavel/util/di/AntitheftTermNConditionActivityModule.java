/*
 * Declares a member injector for AntitheftTermNConditionActivity, whose nested
 * AndroidInjector.Builder subclass is given the activity instance and then builds that injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.antitheft.activity.AntitheftTermNConditionActivity;

public abstract class AntitheftTermNConditionActivityModule {

    public interface AntitheftTermNConditionActivitySubcomponent extends AndroidInjector<AntitheftTermNConditionActivity> {
        abstract class AntitheftTermNConditionActivitySubcomponentBuilder extends AndroidInjector.Builder<AntitheftTermNConditionActivity>{}
    }
}
