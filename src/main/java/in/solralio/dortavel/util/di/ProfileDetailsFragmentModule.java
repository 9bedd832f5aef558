package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment;

/**
 * Injects AccountWalletFragment fields; the nested builder takes the fragment instance before the build.
 */
public abstract class ProfileDetailsFragmentModule {

    public interface ProfileDetailsFragmentSubcomponent extends AndroidInjector<AccountWalletFragment> {
        abstract class Builder extends AndroidInjector.Builder<AccountWalletFragment> {
        }
    }
}
