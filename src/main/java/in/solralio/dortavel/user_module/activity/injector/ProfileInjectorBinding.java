/*
 * Holds an AndroidInjector subcomponent for AddressEditFragment. Its abstract Builder inherits
 * seedInstance and build from AndroidInjector.Builder, typed to that same fragment.
 */
package in.solralio.dortavel.user_module.activity.injector;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.activity.fragment.AddressEditFragment;

public abstract class ProfileInjectorBinding {

    /**
     * Injector for {@link AddressEditFragment}.
     */
    public interface Subcomponent extends AndroidInjector<AddressEditFragment> {
        abstract class Builder extends AndroidInjector.Builder<AddressEditFragment> {

        }
    }
}
