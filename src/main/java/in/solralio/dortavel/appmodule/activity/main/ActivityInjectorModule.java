/*
 * Declares a Dagger Android injector and its builder for BrandFragment, so that a subcomponent
 * built from them can inject that fragment's members.
 */
package in.solralio.dortavel.appmodule.activity.main;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.activity.fragment.BrandFragment;

/**
 * Android injector for {@link BrandFragment}.
 */
public abstract class ActivityInjectorModule {

    public interface ActivityInjector extends AndroidInjector<BrandFragment> {
        public abstract class ActivityInjectorBuilder extends AndroidInjector.Builder<BrandFragment> {
        }
    }
}
