/*
 * Declares a member injector for SecurityQuestionActivity, whose nested AndroidInjector.Builder
 * subclass is given the activity instance and then builds that injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.antitheft.activity.SecurityQuestionActivity;

public abstract class SecurityQuestionActivityModule {

    public interface SecurityQuestionActivitySubcomponent extends AndroidInjector<SecurityQuestionActivity> {
        abstract class SecurityQuestionActivitySubcomponentBuilder extends AndroidInjector.Builder<SecurityQuestionActivity> {
        }
    }
}
