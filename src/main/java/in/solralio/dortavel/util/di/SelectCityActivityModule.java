/*
 * Declares a member injector for SelectCityActivity, with a nested builder that takes the activity
 * instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.activity.SelectCityActivity;

public abstract class SelectCityActivityModule {

    public interface SelectCityActivitySubcomponent extends AndroidInjector<SelectCityActivity> {
        abstract class SelectCityActivitySubcomponentBuilder extends AndroidInjector.Builder<SelectCityActivity> {
        }
    }
}
