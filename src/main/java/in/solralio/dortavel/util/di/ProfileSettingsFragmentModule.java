package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.profile.fragment.ProfileSettingsFragment;

/**
 * Subcomponent binding for ProfileSettingsFragment; the builder takes the fragment instance before the build.
 */
public abstract class ProfileSettingsFragmentModule {

    public interface ProfileSettingsFragmentSubcomponent extends AndroidInjector<ProfileSettingsFragment> {
        abstract class Builder extends AndroidInjector.Builder<ProfileSettingsFragment> {
        }
    }
}
