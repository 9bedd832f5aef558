/*
 * Declares the Dagger Android injector subcomponent and its builder for ReferAndEarnFragment,
 * nested in an abstract holder class with no other members.
 */
package in.solralio.dortavel.user_module.refer_and_earn;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.user_module.refer_and_earn.ui.ReferAndEarnFragment;

public abstract class ReferAndEarnDetailModule {
    public interface ReferAndEarnDetailSubcomponent extends AndroidInjector<ReferAndEarnFragment> {

        abstract class ReferAndEarnDetailSubcomponentBuilder extends AndroidInjector.Builder<ReferAndEarnFragment> {
        }
    }
}
