/*
 * Declares a member injector for AccountUpiFragment, with a nested builder that takes the fragment
 * instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment;

public abstract class ProfileThirdBindingModule {

    public interface ProfileThirdBindingSubcomponent extends AndroidInjector<AccountUpiFragment> {
        abstract class ProfileThirdBindingSubcomponentBuilder extends AndroidInjector.Builder<AccountUpiFragment> {}
    }
}
