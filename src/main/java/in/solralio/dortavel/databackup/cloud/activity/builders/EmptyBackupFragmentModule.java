/*
 * Declares a Dagger AndroidInjector for SelectDataFragment; its nested abstract builder base
 * extends AndroidInjector.Builder typed to the same fragment.
 */
package in.solralio.dortavel.databackup.cloud.activity.builders;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.databackup.cloud.activity.fragment.SelectDataFragment;

public abstract class EmptyBackupFragmentModule {

    public interface Builder extends AndroidInjector<SelectDataFragment> {
        abstract class BuilderBase extends AndroidInjector.Builder<SelectDataFragment> {
        }
    }
}
