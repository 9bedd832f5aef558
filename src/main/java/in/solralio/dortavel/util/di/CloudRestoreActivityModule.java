/*
 * Declares a member injector for CloudRestoreActivity, whose nested AndroidInjector.Builder
 * subclass is given the activity instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.databackup.cloud.activity.CloudRestoreActivity;

public abstract class CloudRestoreActivityModule {

    public interface CloudRestoreActivitySubcomponent extends AndroidInjector<CloudRestoreActivity> {
        abstract class CloudRestoreActivitySubcomponentBuilder extends AndroidInjector.Builder<CloudRestoreActivity> { }
    }
}
