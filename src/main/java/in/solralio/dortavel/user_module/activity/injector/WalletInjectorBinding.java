/*
 * Holds an AndroidInjector subcomponent for BaseAddressFormFragment. Its abstract Builder inherits
 * seedInstance and build from AndroidInjector.Builder, typed to that fragment.
 */
package in.solralio.dortavel.user_module.activity.injector;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.activity.fragment.BaseAddressFormFragment;

public abstract class WalletInjectorBinding {

    /**
     * Injector for {@link BaseAddressFormFragment}.
     */
    public interface Subcomponent extends AndroidInjector<BaseAddressFormFragment> {
        abstract class Builder extends AndroidInjector.Builder<BaseAddressFormFragment> {

        }
    }
}
