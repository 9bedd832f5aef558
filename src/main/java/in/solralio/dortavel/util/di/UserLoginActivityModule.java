/*
 * Declares a member injector for UserLoginActivity, with a nested builder that takes the activity
 * instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.activity.login.UserLoginActivity;

public abstract class UserLoginActivityModule {

    public interface UserLoginActivitySubcomponent extends AndroidInjector<UserLoginActivity> {
        abstract class UserLoginActivitySubcomponentBuilder extends AndroidInjector.Builder<UserLoginActivity> {
        }
    }
}
