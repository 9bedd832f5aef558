/*
 * Declares a member injector for QuestionnaireActivity, whose nested AndroidInjector.Builder
 * subclass is given the activity instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.calculator.activity.QuestionnaireActivity;

public abstract class QuestionnaireActivityModule {

    public interface QuestionnaireActivitySubcomponent extends AndroidInjector<QuestionnaireActivity> {
        abstract class QuestionnaireActivitySubcomponentBuilder extends AndroidInjector.Builder<QuestionnaireActivity> {
        }
    }
}
