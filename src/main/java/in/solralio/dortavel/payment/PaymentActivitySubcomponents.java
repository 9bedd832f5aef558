/*
 * Declares a Dagger Android injector subcomponent for PaymentTabFragment, with a nested builder
 * that Dagger extends to create it.
 */
package in.solralio.dortavel.payment;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.payment.fragment.PaymentTabFragment;

public abstract class PaymentActivitySubcomponents {
    public interface PaymentActivitySubcomponent extends AndroidInjector<PaymentTabFragment> {
        abstract class Builder extends AndroidInjector.Builder<PaymentTabFragment>{}
    }
}
