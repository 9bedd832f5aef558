/*
 * Declares an AndroidInjector interface for OtpVerifyFragment with a nested
 * AndroidInjector.Builder subclass for it.
 */
package in.solralio.dortavel.common.otp;

import dagger.android.AndroidInjector;

public abstract class OtpFragmentModuleTwo {

    // Injector for OtpVerifyFragment.
    public interface Subcomponent extends AndroidInjector<OtpVerifyFragment> {
        abstract class Builder extends AndroidInjector.Builder<OtpVerifyFragment> { }
    }
}
