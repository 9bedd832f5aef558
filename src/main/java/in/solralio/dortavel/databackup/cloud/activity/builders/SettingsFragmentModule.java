/*
 * Declares a Dagger AndroidInjector for CloudRestoreSelectFragment, with a nested abstract builder
 * base extending AndroidInjector.Builder for that fragment type.
 */
package in.solralio.dortavel.databackup.cloud.activity.builders;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudRestoreSelectFragment;

public abstract class SettingsFragmentModule {

    public interface Builder extends AndroidInjector<CloudRestoreSelectFragment> {
        abstract class BuilderBase extends AndroidInjector.Builder<CloudRestoreSelectFragment> {
        }
    }
}
