/*
 * Holds an AndroidInjector subcomponent for NewAddressFragment. Its nested abstract Builder takes
 * seedInstance and build from AndroidInjector.Builder for that type.
 */
package in.solralio.dortavel.user_module.activity.injector;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.activity.fragment.NewAddressFragment;

public abstract class OrderInjectorBinding {

    /**
     * Injector for {@link NewAddressFragment}.
     */
    public interface Subcomponent extends AndroidInjector<NewAddressFragment> {
        abstract class Builder extends AndroidInjector.Builder<NewAddressFragment> {

        }
    }

}
