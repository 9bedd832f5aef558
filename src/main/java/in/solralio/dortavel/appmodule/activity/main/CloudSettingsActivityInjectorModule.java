/*
 * Declares a Dagger Android injector and matching builder for CloudHelpFragment, so that a
 * subcomponent created from this pair can inject that fragment's members.
 */
package in.solralio.dortavel.appmodule.activity.main;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudHelpFragment;

/**
 * Android injector for {@link CloudHelpFragment}.
 */
public abstract class CloudSettingsActivityInjectorModule {

    public interface CloudSettingsActivityInjector extends AndroidInjector<CloudHelpFragment> {
        public abstract class CloudSettingsActivityInjectorBuilder extends AndroidInjector.Builder<CloudHelpFragment> {
        }
    }
}
