/*
 * Declares an AndroidInjector type for SyncNowFragment and its abstract AndroidInjector.Builder,
 * inside a class with no members.
 */
package in.solralio.dortavel.appmodule.activity.main;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.databackup.activity.SyncNowFragment;

public abstract class DataBackupMainModule {

    public interface Subcomponent extends AndroidInjector<SyncNowFragment> {
        abstract class Builder extends AndroidInjector.Builder<SyncNowFragment> {

        }
    }

}
