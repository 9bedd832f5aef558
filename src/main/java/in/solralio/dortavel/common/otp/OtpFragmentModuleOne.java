/*
 * Declares an interface extending AndroidInjector for the user module's OtpVerificationFragment,
 * with a nested abstract Builder extending AndroidInjector.Builder for the same type.
 */
package in.solralio.dortavel.common.otp;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.activity.fragment.OtpVerificationFragment;

public abstract class OtpFragmentModuleOne {

    // Injector for OtpVerificationFragment, the sign-in OTP screen.
    public interface Subcomponent extends AndroidInjector<OtpVerificationFragment> {
        abstract class Builder extends AndroidInjector.Builder<OtpVerificationFragment> { }
    }
}
