/*
 * Declares a Dagger AndroidInjector for CloudRestoreFragment; the nested abstract builder base
 * extends AndroidInjector.Builder typed to that fragment.
 */
package in.solralio.dortavel.databackup.cloud.activity.builders;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudRestoreFragment;

public abstract class ProgressDialogFragmentModule {

    public interface Builder extends AndroidInjector<CloudRestoreFragment> {
        abstract class BuilderBase extends AndroidInjector.Builder<CloudRestoreFragment> {
        }
    }
}
