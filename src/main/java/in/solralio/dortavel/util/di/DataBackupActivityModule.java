/*
 * Declares a member injector for DataBackupActivity, with a nested builder that takes the activity
 * instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.databackup.activity.DataBackupActivity;

public abstract class DataBackupActivityModule {

    public interface DataBackupActivitySubcomponent extends AndroidInjector<DataBackupActivity> {
        abstract class DataBackupActivitySubcomponentBuilder extends AndroidInjector.Builder<DataBackupActivity>{}
    }
}
