/*
 * Holds an AndroidInjector subcomponent for AccountSettingsFragment. Its abstract Builder inherits
 * seedInstance and build from AndroidInjector.Builder, typed to that fragment.
 */
package in.solralio.dortavel.user_module.activity.injector;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.order_history.AccountSettingsFragment;

public abstract class ActivityInjectorBinding {

    /**
     * Injector for {@link AccountSettingsFragment}.
     */
    public interface Subcomponent extends AndroidInjector<AccountSettingsFragment> {
        abstract class Builder extends AndroidInjector.Builder<AccountSettingsFragment> {

        }
    }

}
