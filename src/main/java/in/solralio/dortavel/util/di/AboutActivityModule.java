/*
 * Declares a member injector for AboutActivity, with a nested builder that takes the activity
 * instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.activity.AboutActivity;

public abstract class AboutActivityModule {

    public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {
        abstract class AboutActivitySubcomponentBuilder extends AndroidInjector.Builder<AboutActivity> {
        }
    }
}
