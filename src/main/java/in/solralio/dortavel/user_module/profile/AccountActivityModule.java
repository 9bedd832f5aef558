/*
 * Declares a Dagger AndroidInjector subcomponent, with its builder, that performs member injection
 * into SettingFragment instances.
 */
package in.solralio.dortavel.user_module.profile;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.user_module.profile.fragment.SettingFragment;

public abstract class AccountActivityModule {
    public interface AccountActivitySubcomponent extends AndroidInjector<SettingFragment> {
        abstract class AccountActivitySubcomponentBuilder extends AndroidInjector.Builder<SettingFragment> {
        }
    }
}
