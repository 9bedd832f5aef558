/*
 * Holds an AndroidInjector subcomponent for OrderHistoryTabFragment. Its abstract Builder inherits
 * seedInstance and build from AndroidInjector.Builder, typed to that fragment.
 */
package in.solralio.dortavel.user_module.activity.injector;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.ui.OrderHistoryTabFragment;

public abstract class CartInjectorBinding {

    /**
     * Injector for {@link OrderHistoryTabFragment}.
     */
    public interface Subcomponent extends AndroidInjector<OrderHistoryTabFragment> {
        abstract class Builder extends AndroidInjector.Builder<OrderHistoryTabFragment> {

        }
    }
}
