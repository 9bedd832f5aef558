/*
 * Declares a Dagger AndroidInjector for BackupCompleteFragment, with a nested abstract builder
 * base that extends AndroidInjector.Builder for that fragment type.
 */
package in.solralio.dortavel.databackup.cloud.activity.builders;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.databackup.cloud.activity.fragment.BackupCompleteFragment;

public abstract class CloudSelectFragmentModule {

    public interface Builder extends AndroidInjector<BackupCompleteFragment> {
        abstract class BuilderBase extends AndroidInjector.Builder<BackupCompleteFragment> {
        }
    }
}
