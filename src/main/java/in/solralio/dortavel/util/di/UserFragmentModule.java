package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.MyProfileFragment;

/**
 * Injects MyProfileFragment fields; the nested builder takes the fragment instance before the build.
 */
public abstract class UserFragmentModule {

    public interface UserFragmentSubcomponent extends AndroidInjector<MyProfileFragment> {
        abstract class Builder extends AndroidInjector.Builder<MyProfileFragment> {
        }
    }
}
