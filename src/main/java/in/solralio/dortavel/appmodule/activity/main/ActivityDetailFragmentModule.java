package in.solralio.dortavel.appmodule.activity.main;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.activity.detail.fragment.ActivityDetailFragment;

/**
 * Injects ActivityDetailFragment fields; the nested builder takes the fragment instance before the build.
 */
public abstract class ActivityDetailFragmentModule {

    public interface ActivityDetailFragmentSubcomponent extends AndroidInjector<ActivityDetailFragment> {
        abstract class Builder extends AndroidInjector.Builder<ActivityDetailFragment> {
        }
    }
}
