/*
 * Declares a Dagger injector interface for PaytmFragment and a nested builder type, with no
 * bindings.
 */
package in.solralio.dortavel.payment.paytm;

import dagger.android.AndroidInjector;

public abstract class PaytmModule {

    public interface PaytmSubcomponent extends AndroidInjector<PaytmFragment> {
        abstract class PaytmSubcomponentBuilder extends AndroidInjector.Builder<PaytmFragment> {

        }
    }
}
