/*
 * Holds an AndroidInjector subcomponent for OrderCancelFragment. Its abstract Builder inherits
 * seedInstance and build from AndroidInjector.Builder, typed to that same fragment.
 */
package in.solralio.dortavel.user_module.activity.injector;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.activity.fragment.OrderCancelFragment;

public abstract class CouponInjectorBinding {

    /**
     * Injector for {@link OrderCancelFragment}.
     */
    public interface Subcomponent extends AndroidInjector<OrderCancelFragment> {
        abstract class Builder extends AndroidInjector.Builder<OrderCancelFragment> {

        }
    }
}
