package in.solralio.dortavel.databackup.activity.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.databackup.wifi.ui.fragment.WifiBackupFragment;

/**
 * Subcomponent binding for WifiBackupFragment; the builder takes the fragment instance before the build.
 */
public abstract class WifiBackupFragmentInjectorModule {

    public interface WifiBackupFragmentSubcomponent extends AndroidInjector<WifiBackupFragment> {
        abstract class Builder extends AndroidInjector.Builder<WifiBackupFragment> {
        }
    }
}
