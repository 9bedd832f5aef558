package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.profile.fragment.AccountBankFragment;

/**
 * Injects AccountBankFragment fields; the nested builder takes the fragment instance before the build.
 */
public abstract class ProfileEditFragmentModule {

    public interface ProfileEditFragmentSubcomponent extends AndroidInjector<AccountBankFragment> {
        abstract class Builder extends AndroidInjector.Builder<AccountBankFragment> {
        }
    }
}
