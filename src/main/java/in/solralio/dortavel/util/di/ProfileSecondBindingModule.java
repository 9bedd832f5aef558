/*
 * Declares a member injector for PaymentOptionFragment, whose nested AndroidInjector.Builder
 * subclass is given the fragment instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment;

public abstract class ProfileSecondBindingModule {

    public interface ProfileSecondBindingSubcomponent extends AndroidInjector<PaymentOptionFragment> {
        abstract class ProfileSecondBindingSubcomponentBuilder extends AndroidInjector.Builder<PaymentOptionFragment> {}
    }
}
