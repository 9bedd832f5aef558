package in.solralio.dortavel.user_module.activity.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.order_history.OrderHistoryFragment;

/**
 * Subcomponent binding for OrderHistoryFragment; the builder takes the fragment instance before the build.
 */
public abstract class BankModule {

    public interface BankSubcomponent extends AndroidInjector<OrderHistoryFragment> {
        abstract class BankSubcomponentBuilder extends AndroidInjector.Builder<OrderHistoryFragment> {
        }
    }
}
