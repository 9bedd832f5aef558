package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.profile.fragment.ProfileDetailsFragment;

/**
 * Injects ProfileDetailsFragment fields; the nested builder takes the fragment instance before the build.
 */
public abstract class ProfileDetailsFragmentModule {

    public interface ProfileDetailsFragmentSubcomponent extends AndroidInjector<ProfileDetailsFragment> {
        abstract class Builder extends AndroidInjector.Builder<ProfileDetailsFragment> {
        }
    }
}
