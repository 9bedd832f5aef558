/*
 * Declares a member injector for AccountWalletFragment, whose nested AndroidInjector.Builder
 * subclass is given the fragment instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment;

public abstract class ProfileFourthBindingModule {

    public interface ProfileFourthBindingSubcomponent extends AndroidInjector<AccountWalletFragment> {
        abstract class ProfileFourthBindingSubcomponentBuilder extends AndroidInjector.Builder<AccountWalletFragment> {}
    }
}
