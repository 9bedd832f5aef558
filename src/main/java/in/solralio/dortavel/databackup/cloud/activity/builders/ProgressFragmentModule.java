/*
 * Declares a Dagger AndroidInjector for CloudBackupFragment, with a nested abstract builder base
 * extending AndroidInjector.Builder for that fragment.
 */
package in.solralio.dortavel.databackup.cloud.activity.builders;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudBackupFragment;

public abstract class ProgressFragmentModule {

    public interface Builder extends AndroidInjector<CloudBackupFragment> {
        abstract class BuilderBase extends AndroidInjector.Builder<CloudBackupFragment> {
        }
    }
}
