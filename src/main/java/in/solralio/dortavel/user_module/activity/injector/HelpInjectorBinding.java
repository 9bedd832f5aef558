/*
 * Holds an AndroidInjector subcomponent for HelpQuestionListFragment. Its abstract Builder
 * inherits seedInstance and build from AndroidInjector.Builder, typed to that fragment.
 */
package in.solralio.dortavel.user_module.activity.injector;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.activity.fragment.HelpQuestionListFragment;

public abstract class HelpInjectorBinding {

    /**
     * Injector for {@link HelpQuestionListFragment}.
     */
    public interface Subcomponent extends AndroidInjector<HelpQuestionListFragment> {
        abstract class Builder extends AndroidInjector.Builder<HelpQuestionListFragment> {

        }
    }


}
