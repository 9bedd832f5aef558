/*
 * Declares a member injector for CloudBackupActivity, with a nested builder that takes the
 * activity instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupActivity;

public abstract class CloudBackupActivityModule {

    public interface CloudBackupActivitySubcomponent extends AndroidInjector<CloudBackupActivity> {
        abstract class CloudBackupActivitySubcomponentBuilder extends AndroidInjector.Builder<CloudBackupActivity>{}
    }
}
