/*
 * Declares a Dagger AndroidInjector for BackUpDeleteOtpFragment; the nested abstract builder base
 * extends AndroidInjector.Builder typed to that fragment.
 */
package in.solralio.dortavel.databackup.cloud.activity.builders;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.common.otp.BackUpDeleteOtpFragment;

public abstract class OtpLoginFragmentModule {

    public interface Builder extends AndroidInjector<BackUpDeleteOtpFragment> {
        abstract class BuilderBase extends AndroidInjector.Builder<BackUpDeleteOtpFragment> {
        }
    }
}
