package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.payment.fragment.PaymentOptionsFragment;

/**
 * Injects PaymentOptionsFragment fields; the nested builder takes the fragment instance before the build.
 */
public abstract class PaymentOptionsFragmentModule {

    public interface PaymentOptionsFragmentSubcomponent extends AndroidInjector<PaymentOptionsFragment> {
        abstract class Builder extends AndroidInjector.Builder<PaymentOptionsFragment> {
        }
    }
}
