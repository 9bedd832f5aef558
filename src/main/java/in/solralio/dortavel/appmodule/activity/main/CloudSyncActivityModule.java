/*
 * Declares an AndroidInjector type for CloudRestoreSelectFragment and a matching abstract
 * AndroidInjector.Builder, inside a class that has no fields or methods.
 */
package in.solralio.dortavel.appmodule.activity.main;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudRestoreSelectFragment;

public abstract class CloudSyncActivityModule {

    public interface Subcomponent extends AndroidInjector<CloudRestoreSelectFragment> {

        abstract class Builder extends AndroidInjector.Builder<CloudRestoreSelectFragment> {
        }

    }

}
