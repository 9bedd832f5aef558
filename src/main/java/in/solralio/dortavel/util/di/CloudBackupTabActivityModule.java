/*
 * Declares a member injector for CloudBackupTabActivity, whose nested AndroidInjector.Builder
 * subclass is given the activity instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupTabActivity;

public abstract class CloudBackupTabActivityModule {

    public interface CloudBackupTabActivitySubcomponent extends AndroidInjector<CloudBackupTabActivity> {
        abstract class CloudBackupTabActivitySubcomponentBuilder extends AndroidInjector.Builder<CloudBackupTabActivity> { }
    }
}
