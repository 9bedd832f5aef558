/*
 * Declares a member injector for AccountActivity, with a nested builder that takes the activity
 * instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.profile.AccountActivity;

public abstract class AccountActivityModule {

    public interface AccountActivitySubcomponent extends AndroidInjector<AccountActivity> {
        abstract class AccountActivitySubcomponentBuilder extends AndroidInjector.Builder<AccountActivity> {
        }
    }
}
