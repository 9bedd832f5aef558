/*
 * Declares a member injector for the AntiTheftHomePage screen, with a nested builder that takes
 * its instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.antitheft.activity.AntiTheftHomePage;

public abstract class AntiTheftHomePageModule {

    public interface AntiTheftHomePageSubcomponent extends AndroidInjector<AntiTheftHomePage> {
        abstract class AntiTheftHomePageSubcomponentBuilder extends AndroidInjector.Builder<AntiTheftHomePage> {
        }
    }
}
