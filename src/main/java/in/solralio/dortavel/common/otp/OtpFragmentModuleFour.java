/*
 * Declares an interface extending AndroidInjector for SignUpFragment, with a nested Builder
 * extending AndroidInjector.Builder for that type.
 */
package in.solralio.dortavel.common.otp;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.activity.fragment.SignUpFragment;

public abstract class OtpFragmentModuleFour {

    // Injector for SignUpFragment.
    public interface Subcomponent extends AndroidInjector<SignUpFragment> {
        abstract class Builder extends AndroidInjector.Builder<SignUpFragment> { }
    }
}
