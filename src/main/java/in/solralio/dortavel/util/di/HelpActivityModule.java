/*
 * Declares a member injector for HelpActivity, with a nested builder that takes the activity
 * instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.activity.HelpActivity;

public abstract class HelpActivityModule {

    public interface HelpActivitySubcomponent extends AndroidInjector<HelpActivity> {
        abstract class HelpActivitySubcomponentBuilder extends AndroidInjector.Builder<HelpActivity> {
        }
    }
}
