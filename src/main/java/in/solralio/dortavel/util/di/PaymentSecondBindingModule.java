/*
 * Declares a member injector for UpiAccountFragment, with a nested builder that takes the fragment
 * instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.payment.fragment.UpiAccountFragment;

public abstract class PaymentSecondBindingModule {

    public interface PaymentSecondBindingSubcomponent extends AndroidInjector<UpiAccountFragment> {
        abstract class PaymentSecondBindingSubcomponentBuilder extends AndroidInjector.Builder<UpiAccountFragment> {}
    }
}
