/*
 * Declares a member injector for ReferAndEarnActivity, whose nested AndroidInjector.Builder
 * subclass is given the activity instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.refer_and_earn.ReferAndEarnActivity;

public abstract class ReferAndEarnActivityModule {

    public interface ReferAndEarnActivitySubcomponent extends AndroidInjector<ReferAndEarnActivity> {
        abstract class ReferAndEarnActivitySubcomponentBuilder extends AndroidInjector.Builder<ReferAndEarnActivity> {
        }
    }
}
