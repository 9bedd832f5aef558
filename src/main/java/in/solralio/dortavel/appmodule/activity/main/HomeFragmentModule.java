package in.solralio.dortavel.appmodule.activity.main;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.activity.fragment.home2.HomeFragment;

/**
 * Subcomponent binding for HomeFragment; the builder takes the fragment instance before the build.
 */
public abstract class HomeFragmentModule {

    public interface ThirdActivityInjector extends AndroidInjector<HomeFragment> {
        abstract class ThirdActivityInjectorBuilder extends AndroidInjector.Builder<HomeFragment> {
        }
    }
}
