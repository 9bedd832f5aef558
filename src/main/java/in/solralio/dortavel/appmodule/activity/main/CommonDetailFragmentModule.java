package in.solralio.dortavel.appmodule.activity.main;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.common.detail.fragment.CommonDetailFragment;

/**
 * Injects CommonDetailFragment fields; the nested builder takes the fragment instance before the build.
 */
public abstract class CommonDetailFragmentModule {

    public interface CommonDetailFragmentSubcomponent extends AndroidInjector<CommonDetailFragment> {
        abstract class Builder extends AndroidInjector.Builder<CommonDetailFragment> {
        }
    }
}
