/*
 * Declares a member injector for AccountBankFragment, whose nested AndroidInjector.Builder
 * subclass is given the fragment instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.profile.fragment.AccountBankFragment;

public abstract class ProfileFirstBindingModule {

    public interface ProfileFirstBindingSubcomponent extends AndroidInjector<AccountBankFragment> {
        abstract class ProfileFirstBindingSubcomponentBuilder extends AndroidInjector.Builder<AccountBankFragment> {}
    }
}
