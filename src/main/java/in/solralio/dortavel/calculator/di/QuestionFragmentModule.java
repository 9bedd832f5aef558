/*
 * Declares an injector interface for QuestionFragment, with an abstract builder base extending
 * Dagger's AndroidInjector.Builder for that fragment.
 */
package in.solralio.dortavel.calculator.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.calculator.fragment.QuestionFragment;

public abstract class QuestionFragmentModule {

    public interface Builder extends AndroidInjector<QuestionFragment> {

        abstract class BaseBuilder extends AndroidInjector.Builder<QuestionFragment> {
        }
    }
}
