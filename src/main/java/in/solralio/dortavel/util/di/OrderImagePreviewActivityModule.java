/*
 * Declares a member injector for OrderImagePreviewActivity, whose nested AndroidInjector.Builder
 * subclass is given the activity instance and then builds that injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.resource.order_detail.activity.OrderImagePreviewActivity;

public abstract class OrderImagePreviewActivityModule {

    public interface OrderImagePreviewActivitySubcomponent extends AndroidInjector<OrderImagePreviewActivity> {
        abstract class OrderImagePreviewActivitySubcomponentBuilder extends AndroidInjector.Builder<OrderImagePreviewActivity> {
        }
    }
}
