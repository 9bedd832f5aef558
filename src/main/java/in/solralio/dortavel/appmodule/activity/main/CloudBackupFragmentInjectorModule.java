/*
 * Declares a Dagger Android injector and matching builder for CloudBackupTabFragment, so that a
 * subcomponent created from this pair can supply that fragment's injected members.
 */
package in.solralio.dortavel.appmodule.activity.main;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudBackupTabFragment;

/**
 * Android injector for {@link CloudBackupTabFragment}.
 */
public abstract class CloudBackupFragmentInjectorModule {

    public interface CloudBackupFragmentInjector extends AndroidInjector<CloudBackupTabFragment> {
        public abstract class CloudBackupFragmentInjectorBuilder extends AndroidInjector.Builder<CloudBackupTabFragment> {
        }
    }
}
