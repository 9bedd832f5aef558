package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment;

/**
 * Injects PaymentOptionFragment fields; the nested builder takes the fragment instance before the build.
 */
public abstract class PaymentOptionsFragmentModule {

    public interface PaymentOptionsFragmentSubcomponent extends AndroidInjector<PaymentOptionFragment> {
        abstract class Builder extends AndroidInjector.Builder<PaymentOptionFragment> {
        }
    }
}
