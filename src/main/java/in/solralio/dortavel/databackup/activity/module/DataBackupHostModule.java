/*
 * Nests an AndroidInjector subinterface for DataBackupHostActivity; its abstract Builder extends
 * AndroidInjector.Builder typed to that same activity class.
 */
package in.solralio.dortavel.databackup.activity.module;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.databackup.activity.DataBackupHostActivity;

/**
 * Injector for {@link DataBackupHostActivity}.
 */
public abstract class DataBackupHostModule {

    public interface DataBackupHostActivitySubcomponent extends AndroidInjector<DataBackupHostActivity> {
        abstract class Builder extends AndroidInjector.Builder<DataBackupHostActivity> {}
    }
}
