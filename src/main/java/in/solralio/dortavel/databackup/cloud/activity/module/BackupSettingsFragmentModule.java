package in.solralio.dortavel.databackup.cloud.activity.module;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.databackup.cloud.activity.fragment.BackupSettingsFragment;

/**
 * Injects BackupSettingsFragment fields; the nested builder takes the fragment instance before the build.
 */
public abstract class BackupSettingsFragmentModule {

    public interface BackupSettingsFragmentSubcomponent extends AndroidInjector<BackupSettingsFragment> {
        abstract class Builder extends AndroidInjector.Builder<BackupSettingsFragment> {
        }
    }
}
