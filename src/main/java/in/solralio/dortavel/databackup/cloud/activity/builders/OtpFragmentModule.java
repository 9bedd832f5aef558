/*
 * Declares a Dagger AndroidInjector for BackUpDeleteOtpFragment, plus a nested abstract builder
 * base extending AndroidInjector.Builder for it.
 */
package in.solralio.dortavel.databackup.cloud.activity.builders;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.common.otp.BackUpDeleteOtpFragment;

public abstract class OtpFragmentModule {

    public interface Builder extends AndroidInjector<BackUpDeleteOtpFragment> {
        abstract class BuilderBase extends AndroidInjector.Builder<BackUpDeleteOtpFragment> {
        }
    }
}
