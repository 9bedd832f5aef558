/*
 * Declares a member injector for CloudDeleteConfirmActivity, whose nested AndroidInjector.Builder
 * subclass is given the activity instance and then builds that injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.databackup.cloud.activity.CloudDeleteConfirmActivity;

public abstract class CloudDeleteConfirmActivityModule {

    public interface CloudDeleteConfirmActivitySubcomponent extends AndroidInjector<CloudDeleteConfirmActivity> {
        abstract class CloudDeleteConfirmActivitySubcomponentBuilder extends AndroidInjector.Builder<CloudDeleteConfirmActivity> {}
    }
}
