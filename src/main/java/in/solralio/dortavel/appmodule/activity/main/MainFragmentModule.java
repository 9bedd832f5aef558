package in.solralio.dortavel.appmodule.activity.main;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.activity.fragment.MainFragment;

/**
 * Injects MainFragment fields; the nested builder takes the fragment instance before the build.
 */
public abstract class MainFragmentModule {

    public interface ActivityInjector extends AndroidInjector<MainFragment> {
        abstract class ActivityInjectorBuilder extends AndroidInjector.Builder<MainFragment> {
        }
    }
}
