package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.payment.fragment.UpiAccountFragment;

/**
 * Injects UpiAccountFragment fields; the nested builder takes the fragment instance before the build.
 */
public abstract class PaymentSummaryFragmentModule {

    public interface PaymentSummaryFragmentSubcomponent extends AndroidInjector<UpiAccountFragment> {
        abstract class Builder extends AndroidInjector.Builder<UpiAccountFragment> {
        }
    }
}
