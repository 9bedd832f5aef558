package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.payment.fragment.PaymentSummaryFragment;

/**
 * Injects PaymentSummaryFragment fields; the nested builder takes the fragment instance before the build.
 */
public abstract class PaymentSummaryFragmentModule {

    public interface PaymentSummaryFragmentSubcomponent extends AndroidInjector<PaymentSummaryFragment> {
        abstract class Builder extends AndroidInjector.Builder<PaymentSummaryFragment> {
        }
    }
}
