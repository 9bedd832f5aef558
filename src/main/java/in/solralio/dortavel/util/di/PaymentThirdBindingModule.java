/*
 * Declares a member injector for AddWalletFragment, with a nested builder that takes the fragment
 * instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.payment.fragment.AddWalletFragment;

public abstract class PaymentThirdBindingModule {

    public interface PaymentThirdBindingSubcomponent extends AndroidInjector<AddWalletFragment> {
        abstract class PaymentThirdBindingSubcomponentBuilder extends AndroidInjector.Builder<AddWalletFragment> {}
    }
}
