package in.solralio.dortavel.databackup.cloud.activity.module;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.databackup.cloud.activity.fragment.BackupCompleteFragment;

/**
 * Injects BackupCompleteFragment fields; the nested builder takes the fragment instance before the build.
 */
public abstract class BackupSuccessFragmentModule {

    public interface BackupSuccessFragmentSubcomponent extends AndroidInjector<BackupCompleteFragment> {
        abstract class Builder extends AndroidInjector.Builder<BackupCompleteFragment> {
        }
    }
}
