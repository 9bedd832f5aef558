package in.solralio.dortavel.user_module.activity.injector;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.ui.AccountSettingFragment;

public abstract class ActivityInjectorBinding {

    /**
     * Injector for {@link AccountSettingFragment}.
     */
    public interface Subcomponent extends AndroidInjector<AccountSettingFragment> {
        /**
         * Needs no members: AndroidInjector.Builder already declares seedInstance and build, and
         * Dagger generates both.
         */
        abstract class Builder extends AndroidInjector.Builder<AccountSettingFragment> {

        }
    }

}
