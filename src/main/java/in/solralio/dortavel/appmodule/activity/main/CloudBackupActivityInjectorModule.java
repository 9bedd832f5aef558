/*
 * Declares a Dagger Android injector and its builder for SelectDataFragment, so that a
 * subcomponent created from this pair can inject that fragment's members.
 */
package in.solralio.dortavel.appmodule.activity.main;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.databackup.cloud.activity.fragment.SelectDataFragment;

/**
 * Android injector for {@link SelectDataFragment}.
 */
public abstract class CloudBackupActivityInjectorModule {

    public interface CloudBackupActivityInjector extends AndroidInjector<SelectDataFragment> {
        public abstract class CloudBackupActivityInjectorBuilder extends AndroidInjector.Builder<SelectDataFragment> {
        }
    }
}
