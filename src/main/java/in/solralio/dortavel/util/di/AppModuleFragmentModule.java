package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.fragment.AppModuleFragment;

/**
 * Injects AppModuleFragment fields; the nested builder takes the fragment instance before the build.
 */
public abstract class AppModuleFragmentModule {

    public interface AppModuleFragmentSubcomponent extends AndroidInjector<AppModuleFragment> {
        abstract class Builder extends AndroidInjector.Builder<AppModuleFragment> {
        }
    }
}
