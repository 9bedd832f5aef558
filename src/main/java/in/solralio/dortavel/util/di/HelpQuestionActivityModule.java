/*
 * Declares a member injector for HelpQuestionActivity, with a nested builder that takes the
 * activity instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.HelpQuestionActivity;

public abstract class HelpQuestionActivityModule {

    public interface HelpQuestionActivitySubcomponent extends AndroidInjector<HelpQuestionActivity> {
        abstract class HelpQuestionActivitySubcomponentBuilder extends AndroidInjector.Builder<HelpQuestionActivity> {
        }
    }
}
