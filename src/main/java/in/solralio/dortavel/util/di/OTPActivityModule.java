/*
 * Declares a member injector for OTPActivity, with a nested builder that takes the activity
 * instance and then builds it.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.common.otp.OTPActivity;

public abstract class OTPActivityModule {

    public interface OTPActivitySubcomponent extends AndroidInjector<OTPActivity> {
        abstract class OTPActivitySubcomponentBuilder extends AndroidInjector.Builder<OTPActivity> {
        }
    }
}
