/*
 * Declares an interface extending AndroidInjector for AbstractSignInFragment, with a nested
 * abstract Builder extending AndroidInjector.Builder for that same type.
 */
package in.solralio.dortavel.common.otp;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.activity.fragment.AbstractSignInFragment;

public abstract class OtpFragmentModuleThree {

    // Injector for AbstractSignInFragment.
    public interface Subcomponent extends AndroidInjector<AbstractSignInFragment> {
        abstract class Builder extends AndroidInjector.Builder<AbstractSignInFragment> {}
    }
}
