/*
 * Declares a member injector for AddressActivity, with a nested builder that takes the activity
 * instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.activity.AddressActivity;

public abstract class AddressActivityModule {

    public interface AddressActivitySubcomponent extends AndroidInjector<AddressActivity> {
        abstract class AddressActivitySubcomponentBuilder extends AndroidInjector.Builder<AddressActivity> {
        }
    }
}
