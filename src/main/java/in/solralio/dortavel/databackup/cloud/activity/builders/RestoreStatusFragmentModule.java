/*
 * Declares a Dagger AndroidInjector for CloudDeleteFragment, with a nested abstract builder base
 * extending AndroidInjector.Builder for the same fragment.
 */
package in.solralio.dortavel.databackup.cloud.activity.builders;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudDeleteFragment;

public abstract class RestoreStatusFragmentModule {

    public interface Builder extends AndroidInjector<CloudDeleteFragment> {
        abstract class BuilderBase extends AndroidInjector.Builder<CloudDeleteFragment> {
        }
    }
}
