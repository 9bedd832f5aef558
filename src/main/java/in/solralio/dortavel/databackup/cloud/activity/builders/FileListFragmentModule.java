/*
 * Declares a Dagger AndroidInjector for RestoreCompleteFragment, with a nested abstract builder
 * base extending AndroidInjector.Builder for the same fragment type.
 */
package in.solralio.dortavel.databackup.cloud.activity.builders;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.databackup.cloud.activity.fragment.RestoreCompleteFragment;

public abstract class FileListFragmentModule {

    public interface Builder extends AndroidInjector<RestoreCompleteFragment> {
        abstract class BuilderBase extends AndroidInjector.Builder<RestoreCompleteFragment> {
        }
    }
}
