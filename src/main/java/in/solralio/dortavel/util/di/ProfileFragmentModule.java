package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.ProfileFragment;

/**
 * Subcomponent binding for ProfileFragment; the builder takes the fragment instance before the build.
 */
public abstract class ProfileFragmentModule {

    public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
        abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {
        }
    }
}
