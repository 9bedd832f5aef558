/*
 * Holds an AndroidInjector subcomponent for OrderHistoryFragment. Its nested abstract Builder
 * takes seedInstance and build from AndroidInjector.Builder for that type.
 */
package in.solralio.dortavel.user_module.activity.injector;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.order_history.OrderHistoryFragment;

public abstract class BankInjectorBinding {

    /**
     * Injector for {@link OrderHistoryFragment}.
     */
    public interface Subcomponent extends AndroidInjector<OrderHistoryFragment> {
        abstract class Builder extends AndroidInjector.Builder<OrderHistoryFragment> {

        }
    }
}
