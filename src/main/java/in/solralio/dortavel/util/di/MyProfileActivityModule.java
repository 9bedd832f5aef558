/*
 * Declares a member injector for MyProfileActivity, with a nested builder that takes the activity
 * instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.activity.MyProfileActivity;

public abstract class MyProfileActivityModule {

    public interface MyProfileActivitySubcomponent extends AndroidInjector<MyProfileActivity> {
        abstract class MyProfileActivitySubcomponentBuilder extends AndroidInjector.Builder<MyProfileActivity> {
        }
    }
}
