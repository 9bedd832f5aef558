/*
 * Declares a Dagger Android injector and its builder for BackupCompleteFragment, so that a
 * subcomponent created from this pair can supply that fragment's injected members.
 */
package in.solralio.dortavel.appmodule.activity.main;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.databackup.cloud.activity.fragment.BackupCompleteFragment;

/**
 * Android injector for {@link BackupCompleteFragment}.
 */
public abstract class CloudRestoreActivityInjectorModule {

    public interface CloudRestoreActivityInjector extends AndroidInjector<BackupCompleteFragment> {
        public abstract class CloudRestoreActivityInjectorBuilder extends AndroidInjector.Builder<BackupCompleteFragment> {
        }
    }
}
