/*
 * Declares a member injector for OrderHistoryActivity, whose nested AndroidInjector.Builder
 * subclass is given the activity instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.activity.OrderHistoryActivity;

public abstract class OrderHistoryActivityModule {

    public interface OrderHistoryActivitySubcomponent extends AndroidInjector<OrderHistoryActivity> {
        abstract class OrderHistoryActivitySubcomponentBuilder extends AndroidInjector.Builder<OrderHistoryActivity> {
        }
    }
}
