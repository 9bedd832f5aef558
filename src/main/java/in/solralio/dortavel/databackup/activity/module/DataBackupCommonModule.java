/*
 * Holds an AndroidInjector subinterface typed to DataBackupFragment, with a nested abstract
 * Builder extending AndroidInjector.Builder of that type.
 */
package in.solralio.dortavel.databackup.activity.module;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.databackup.fragment.DataBackupFragment;

/**
 * Injector for {@link DataBackupFragment}.
 */
public abstract class DataBackupCommonModule {

    public interface DataBackupFragmentSubcomponent extends AndroidInjector<DataBackupFragment> {
        abstract class Builder extends AndroidInjector.Builder<DataBackupFragment> {}
    }
}
