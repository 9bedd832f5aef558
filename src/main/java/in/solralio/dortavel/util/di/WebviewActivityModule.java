/*
 * Declares a member injector for WebviewActivity, with a nested builder that takes the activity
 * instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.activity.WebviewActivity;

public abstract class WebviewActivityModule {

    public interface WebviewActivitySubcomponent extends AndroidInjector<WebviewActivity> {
        abstract class WebviewActivitySubcomponentBuilder extends AndroidInjector.Builder<WebviewActivity> {
        }
    }
}
