/*
 * Declares a member injector for PaymentActivityV2, with a nested builder that takes the activity
 * instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.payment.PaymentActivityV2;

public abstract class PaymentActivityV2Module {

    public interface PaymentActivityV2Subcomponent extends AndroidInjector<PaymentActivityV2> {
        abstract class PaymentActivityV2SubcomponentBuilder extends AndroidInjector.Builder<PaymentActivityV2> {
        }
    }
}
