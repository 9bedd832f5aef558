/*
 * Holds an AndroidInjector subcomponent for OrderIssuesFragment. Its nested abstract Builder
 * inherits seedInstance and build from AndroidInjector.Builder, typed to that same fragment.
 */
package in.solralio.dortavel.user_module.activity.injector;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.resource.order_detail.fragment.OrderIssuesFragment;

public abstract class OrderTrackInjectorBinding {

    /**
     * Injector for {@link OrderIssuesFragment}.
     */
    public interface Subcomponent extends AndroidInjector<OrderIssuesFragment> {
        abstract class Builder extends AndroidInjector.Builder<OrderIssuesFragment> {

        }
    }
    
}
