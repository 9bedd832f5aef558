package in.solralio.dortavel.databackup.activity.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.databackup.wifi.ui.fragment.BackupTransferFragment;

/**
 * Subcomponent binding for BackupTransferFragment; the builder takes the fragment instance before the build.
 */
public abstract class BackupTransferFragmentInjectorModule {

    public interface BackupTransferFragmentSubcomponent extends AndroidInjector<BackupTransferFragment> {
        abstract class Builder extends AndroidInjector.Builder<BackupTransferFragment> {
        }
    }
}
