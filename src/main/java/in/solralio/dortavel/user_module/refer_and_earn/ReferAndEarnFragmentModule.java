/*
 * Declares the Dagger Android injector subcomponent and its builder for EarningsFragment, nested
 * in an abstract holder class with no other members.
 */
package in.solralio.dortavel.user_module.refer_and_earn;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.user_module.activity.fragment.EarningsFragment;

public abstract class ReferAndEarnFragmentModule {
    public interface ReferAndEarnFragmentSubcomponent extends AndroidInjector<EarningsFragment> {
        abstract class ReferAndEarnFragmentSubcomponentBuilder extends AndroidInjector.Builder<EarningsFragment> {

        }
    }
}
