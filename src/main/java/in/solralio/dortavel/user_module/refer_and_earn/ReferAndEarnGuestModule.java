package in.solralio.dortavel.user_module.refer_and_earn;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.user_module.activity.fragment.ReferAndEarnFragment;

public abstract class ReferAndEarnGuestModule {
    /**
     * Dagger subcomponent that injects ReferAndEarnFragment, the screen shown when nobody is
     * signed in.
     */
    public interface ReferAndEarnGuestSubcomponent extends AndroidInjector<ReferAndEarnFragment> {
        abstract class ReferAndEarnGuestSubcomponentBuilder extends AndroidInjector.Builder<ReferAndEarnFragment> {
        }
    }
}
