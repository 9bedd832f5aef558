/*
 * Declares a member injector for MainActivity, with a nested builder that takes the activity
 * instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.activity.main.MainActivity;

public abstract class MainActivityModule {

    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        abstract class MainActivitySubcomponentBuilder extends AndroidInjector.Builder<MainActivity> {
        }
    }
}
