/*
 * Declares a member injector for WebViewFragment, with a nested builder that takes the fragment
 * instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.action.WebViewFragment;

public abstract class AppModuleBindingModule {

    public interface AppModuleBindingSubcomponent extends AndroidInjector<WebViewFragment> {
        abstract class AppModuleBindingSubcomponentBuilder extends AndroidInjector.Builder<WebViewFragment> {}
    }
}
