/*
 * Declares a member injector for AccountSettingsActivity, whose nested AndroidInjector.Builder
 * subclass is given the activity instance and then builds that injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.activity.AccountSettingsActivity;

public abstract class AccountSettingsActivityModule {

    public interface AccountSettingsActivitySubcomponent extends AndroidInjector<AccountSettingsActivity> {
        abstract class AccountSettingsActivitySubcomponentBuilder extends AndroidInjector.Builder<AccountSettingsActivity> {
        }
    }
}
