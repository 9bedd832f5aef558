/*
 * Declares a Dagger Android injector subcomponent for PaymentModeListFragment, with a nested
 * builder that Dagger extends to create that subcomponent.
 */
package in.solralio.dortavel.payment;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.payment.fragment.PaymentModeListFragment;

public abstract class PaymentSubcomponents {
    public interface PaymentFragmentSubcomponent extends AndroidInjector<PaymentModeListFragment> {
        abstract class Builder extends AndroidInjector.Builder<PaymentModeListFragment>{}
    }
}
