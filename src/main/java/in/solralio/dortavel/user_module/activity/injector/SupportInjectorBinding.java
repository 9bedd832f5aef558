/*
 * Holds an AndroidInjector subcomponent for NewAddressFragment. Its abstract Builder inherits
 * seedInstance and build from AndroidInjector.Builder, typed to that same fragment.
 */
package in.solralio.dortavel.user_module.activity.injector;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.activity.fragment.NewAddressFragment;

public abstract class SupportInjectorBinding {

    /**
     * Injector for {@link NewAddressFragment}.
     */
    public interface Subcomponent extends AndroidInjector<NewAddressFragment> {
        abstract class Builder extends AndroidInjector.Builder<NewAddressFragment> {

        }
    }


}
