package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.payment.fragment.PaymentDetailsFragment;

/**
 * Injects PaymentDetailsFragment fields; the nested builder takes the fragment instance before the build.
 */
public abstract class PaymentDetailsFragmentModule {

    public interface PaymentDetailsFragmentSubcomponent extends AndroidInjector<PaymentDetailsFragment> {
        abstract class Builder extends AndroidInjector.Builder<PaymentDetailsFragment> {
        }
    }
}
