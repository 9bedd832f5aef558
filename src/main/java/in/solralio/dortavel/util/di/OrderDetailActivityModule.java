/*
 * Declares a member injector for OrderDetailActivity, whose nested AndroidInjector.Builder
 * subclass is given the activity instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.activity.OrderDetailActivity;

public abstract class OrderDetailActivityModule {

    public interface OrderDetailActivitySubcomponent extends AndroidInjector<OrderDetailActivity> {
        abstract class OrderDetailActivitySubcomponentBuilder extends AndroidInjector.Builder<OrderDetailActivity> {
        }
    }
}
