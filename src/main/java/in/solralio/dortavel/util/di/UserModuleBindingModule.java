/*
 * Declares a member injector for MyProfileFragment, with a nested builder that takes the fragment
 * instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.MyProfileFragment;

public abstract class UserModuleBindingModule {

    public interface UserModuleBindingSubcomponent extends AndroidInjector<MyProfileFragment> {
        abstract class UserModuleBindingSubcomponentBuilder extends AndroidInjector.Builder<MyProfileFragment> {}
    }
}
