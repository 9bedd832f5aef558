/*
 * Holds an AndroidInjector subcomponent for OrderImagesFragment. Its nested abstract Builder
 * inherits seedInstance and build from AndroidInjector.Builder, typed to that fragment.
 */
package in.solralio.dortavel.user_module.activity.injector;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.resource.order_detail.fragment.OrderImagesFragment;

public abstract class ReturnInjectorBinding {

    /**
     * Injector for {@link OrderImagesFragment}.
     */
    public interface Subcomponent extends AndroidInjector<OrderImagesFragment> {
        abstract class Builder extends AndroidInjector.Builder<OrderImagesFragment> {

        }
    }
}
