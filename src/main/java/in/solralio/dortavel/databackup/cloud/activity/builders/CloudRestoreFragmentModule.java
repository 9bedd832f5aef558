/*
 * Declares a Dagger AndroidInjector for CloudBackupTabFragment, with a nested abstract builder
 * base that extends AndroidInjector.Builder for the same fragment.
 */
package in.solralio.dortavel.databackup.cloud.activity.builders;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudBackupTabFragment;

public abstract class CloudRestoreFragmentModule {

    public interface Builder extends AndroidInjector<CloudBackupTabFragment> {
        abstract class BuilderBase extends AndroidInjector.Builder<CloudBackupTabFragment> {
        }
    }
}
