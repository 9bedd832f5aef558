package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.payment.fragment.BankAccountFragment;

/**
 * Injects BankAccountFragment fields; the nested builder takes the fragment instance before the build.
 */
public abstract class PaymentDetailsFragmentModule {

    public interface PaymentDetailsFragmentSubcomponent extends AndroidInjector<BankAccountFragment> {
        abstract class Builder extends AndroidInjector.Builder<BankAccountFragment> {
        }
    }
}
