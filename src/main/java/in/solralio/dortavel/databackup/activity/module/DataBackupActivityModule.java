/*
 * Declares an AndroidInjector subinterface for DataBackupActivity; its nested abstract Builder
 * extends AndroidInjector.Builder for that activity type.
 */
package in.solralio.dortavel.databackup.activity.module;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.databackup.activity.DataBackupActivity;

/**
 * Injector for {@link DataBackupActivity}.
 */
public abstract class DataBackupActivityModule {

    public interface DataBackupActivitySubcomponent extends AndroidInjector<DataBackupActivity> {
        abstract class Builder extends AndroidInjector.Builder<DataBackupActivity> {}
    }
}
