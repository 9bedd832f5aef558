/*
 * Declares a Dagger AndroidInjector subcomponent, with its builder, that performs member injection
 * into OrderHistoryFragment instances.
 */
package in.solralio.dortavel.user_module.profile;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.user_module.order_history.OrderHistoryFragment;

public abstract class ProfileModule {
    public interface ProfileSubcomponent extends AndroidInjector<OrderHistoryFragment> {
        abstract class ProfileSubcomponentBuilder extends AndroidInjector.Builder<OrderHistoryFragment> {
        }
    }
}
