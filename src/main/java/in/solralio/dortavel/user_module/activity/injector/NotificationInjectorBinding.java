/*
 * Holds an AndroidInjector subcomponent for RescheduleOrderFragment. Its nested abstract Builder
 * inherits seedInstance and build from AndroidInjector.Builder, typed to that same fragment.
 */
package in.solralio.dortavel.user_module.activity.injector;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.activity.fragment.RescheduleOrderFragment;

public abstract class NotificationInjectorBinding {

    /**
     * Injector for {@link RescheduleOrderFragment}.
     */
    public interface Subcomponent extends AndroidInjector<RescheduleOrderFragment> {
        abstract class Builder extends AndroidInjector.Builder<RescheduleOrderFragment> {

        }
    }
}
