/*
 * Declares an AndroidInjector type for DataBackupFragment with a matching abstract
 * AndroidInjector.Builder; the outer class adds nothing else.
 */
package in.solralio.dortavel.appmodule.activity.main;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.databackup.fragment.DataBackupFragment;

public abstract class DataBackupActivityModule {

    public interface Subcomponent extends AndroidInjector<DataBackupFragment> {
        abstract class Builder extends AndroidInjector.Builder<DataBackupFragment> {

        }
    }

}
