/*
 * Holds an AndroidInjector subcomponent for OrderImageFragment. Its abstract Builder inherits
 * seedInstance and build from AndroidInjector.Builder, typed to that same fragment.
 */
package in.solralio.dortavel.user_module.activity.injector;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.resource.order_detail.fragment.OrderImageFragment;

public abstract class OrderDetailInjectorBinding {

    /**
     * Injector for {@link OrderImageFragment}.
     */
    public interface Subcomponent extends AndroidInjector<OrderImageFragment> {
        abstract class Builder extends AndroidInjector.Builder<OrderImageFragment> {

        }
    }
}
