/*
 * Declares an AndroidInjector type for RestoreCompleteFragment with a matching abstract
 * AndroidInjector.Builder, nested in a class with no members of its own.
 */
package in.solralio.dortavel.appmodule.activity.main;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.databackup.cloud.activity.fragment.RestoreCompleteFragment;

public abstract class CloudBackupActivityModule {

    public interface Subcomponent extends AndroidInjector<RestoreCompleteFragment> {

        abstract class Builder extends AndroidInjector.Builder<RestoreCompleteFragment> {
        }

    }

}
