package in.solralio.dortavel.databackup.cloud.activity.module;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.databackup.cloud.activity.fragment.BackupFailedFragment;

/**
 * Injects BackupFailedFragment fields; the nested builder takes the fragment instance before the build.
 */
public abstract class BackupFailedFragmentModule {

    public interface BackupFailedFragmentSubcomponent extends AndroidInjector<BackupFailedFragment> {
        abstract class Builder extends AndroidInjector.Builder<BackupFailedFragment> {
        }
    }
}
