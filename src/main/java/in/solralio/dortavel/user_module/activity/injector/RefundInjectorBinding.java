/*
 * Holds an AndroidInjector subcomponent for OrderImagesFragment. Its abstract Builder inherits
 * seedInstance and build from AndroidInjector.Builder, typed to that same fragment.
 */
package in.solralio.dortavel.user_module.activity.injector;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.resource.order_detail.fragment.OrderImagesFragment;

public abstract class RefundInjectorBinding {

    /**
     * Injector for {@link OrderImagesFragment}.
     */
    public interface Subcomponent extends AndroidInjector<OrderImagesFragment> {
        abstract class Builder extends AndroidInjector.Builder<OrderImagesFragment> {

        }
    }
}
