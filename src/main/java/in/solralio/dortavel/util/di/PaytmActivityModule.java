/*
 * Declares a member injector for PaytmActivity, with a nested builder that takes the activity
 * instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.payment.paytm.PaytmActivity;

public abstract class PaytmActivityModule {

    public interface PaytmActivitySubcomponent extends AndroidInjector<PaytmActivity> {
        abstract class PaytmActivitySubcomponentBuilder extends AndroidInjector.Builder<PaytmActivity> {
        }
    }
}
