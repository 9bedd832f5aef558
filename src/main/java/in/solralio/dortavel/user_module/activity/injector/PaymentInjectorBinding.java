/*
 * Holds an AndroidInjector subcomponent for SchedulePickupFragment. Its abstract Builder inherits
 * seedInstance and build from AndroidInjector.Builder, typed to that same fragment.
 */
package in.solralio.dortavel.user_module.activity.injector;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.activity.fragment.SchedulePickupFragment;

public abstract class PaymentInjectorBinding {

    /**
     * Injector for {@link SchedulePickupFragment}.
     */
    public interface Subcomponent extends AndroidInjector<SchedulePickupFragment> {
        abstract class Builder extends AndroidInjector.Builder<SchedulePickupFragment> {

        }
    }
}
