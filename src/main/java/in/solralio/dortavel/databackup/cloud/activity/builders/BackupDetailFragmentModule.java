/*
 * Declares a Dagger AndroidInjector for CloudRestoreFragment, with a nested abstract builder base
 * extending AndroidInjector.Builder for that same fragment type.
 */
package in.solralio.dortavel.databackup.cloud.activity.builders;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudRestoreFragment;

public abstract class BackupDetailFragmentModule {

    public interface Builder extends AndroidInjector<CloudRestoreFragment> {
        abstract class BuilderBase extends AndroidInjector.Builder<CloudRestoreFragment> {
        }
    }
}
