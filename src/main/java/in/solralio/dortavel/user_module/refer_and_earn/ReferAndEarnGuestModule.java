package in.solralio.dortavel.user_module.refer_and_earn;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.user_module.activity.fragment.ReferAndEarnGuestFragment;

public abstract class ReferAndEarnGuestModule {
    /**
     * Dagger subcomponent that injects ReferAndEarnGuestFragment, the screen shown when nobody is
     * signed in.
     */
    public interface ReferAndEarnGuestSubcomponent extends AndroidInjector<ReferAndEarnGuestFragment> {
        abstract class ReferAndEarnGuestSubcomponentBuilder extends AndroidInjector.Builder<ReferAndEarnGuestFragment> {
        }
    }
}
