/*
 * Declares a member injector for BankAccountFragment, with a nested builder that takes the
 * fragment instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.payment.fragment.BankAccountFragment;

public abstract class PaymentBindingModule {

    public interface PaymentBindingSubcomponent extends AndroidInjector<BankAccountFragment> {
        abstract class PaymentBindingSubcomponentBuilder extends AndroidInjector.Builder<BankAccountFragment> {}
    }

}
