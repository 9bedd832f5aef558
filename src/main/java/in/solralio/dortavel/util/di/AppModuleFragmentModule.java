package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.action.WebViewFragment;

/**
 * Injects WebViewFragment fields; the nested builder takes the fragment instance before the build.
 */
public abstract class AppModuleFragmentModule {

    public interface AppModuleFragmentSubcomponent extends AndroidInjector<WebViewFragment> {
        abstract class Builder extends AndroidInjector.Builder<WebViewFragment> {
        }
    }
}
