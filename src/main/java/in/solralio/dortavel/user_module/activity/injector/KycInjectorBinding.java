/*
 * Holds an AndroidInjector subcomponent for OrderDetailFragment. Its nested abstract Builder takes
 * seedInstance and build from AndroidInjector.Builder for that type.
 */
package in.solralio.dortavel.user_module.activity.injector;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.activity.fragment.OrderDetailFragment;

public abstract class KycInjectorBinding {

    /**
     * Injector for {@link OrderDetailFragment}.
     */
    public interface Subcomponent extends AndroidInjector<OrderDetailFragment> {
        abstract class Builder extends AndroidInjector.Builder<OrderDetailFragment> {

        }
    }
}
