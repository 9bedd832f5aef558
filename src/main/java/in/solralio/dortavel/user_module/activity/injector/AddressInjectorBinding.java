/*
 * Holds an AndroidInjector subcomponent for MyProfileFragment2. Its nested abstract Builder takes
 * seedInstance and build from AndroidInjector.Builder for that type.
 */
package in.solralio.dortavel.user_module.activity.injector;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.MyProfileFragment2;

public abstract class AddressInjectorBinding {

    /**
     * Injector for {@link MyProfileFragment2}.
     */
    public interface Subcomponent extends AndroidInjector<MyProfileFragment2> {
        abstract class Builder extends AndroidInjector.Builder<MyProfileFragment2> {

        }
    }
}
