/*
 * Declares a Dagger AndroidInjector for BackupDeleteFragment; its nested abstract builder base
 * extends AndroidInjector.Builder for that same fragment.
 */
package in.solralio.dortavel.databackup.cloud.activity.builders;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.databackup.cloud.activity.fragment.BackupDeleteFragment;

public abstract class ErrorFragmentModule {

    public interface Builder extends AndroidInjector<BackupDeleteFragment> {
        abstract class BuilderBase extends AndroidInjector.Builder<BackupDeleteFragment> {
        }
    }
}
