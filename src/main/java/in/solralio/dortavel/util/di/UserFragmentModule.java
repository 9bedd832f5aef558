package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.UserFragment;

/**
 * Injects UserFragment fields; the nested builder takes the fragment instance before the build.
 */
public abstract class UserFragmentModule {

    public interface UserFragmentSubcomponent extends AndroidInjector<UserFragment> {
        abstract class Builder extends AndroidInjector.Builder<UserFragment> {
        }
    }
}
