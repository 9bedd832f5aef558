/*
 * Declares a Dagger AndroidInjector for CloudHelpFragment, plus a nested abstract builder base
 * extending AndroidInjector.Builder typed to CloudHelpFragment.
 */
package in.solralio.dortavel.databackup.cloud.activity.builders;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudHelpFragment;

public abstract class CloudDownloadFragmentModule {

    public interface Builder extends AndroidInjector<CloudHelpFragment> {
        abstract class BuilderBase extends AndroidInjector.Builder<CloudHelpFragment> {
        }
    }
}
