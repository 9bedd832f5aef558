/*
 * Declares an AndroidInjector subcomponent with an abstract Builder, through which
 * PriceDetailFragment instances get their members injected by Dagger.
 */
package in.solralio.dortavel.appmodule.activity;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.calculator.fragment.PriceDetailFragment;

public abstract class PriceDetailFragmentModule {
    public interface PriceDetailFragmentSubcomponent extends AndroidInjector<PriceDetailFragment> {
        abstract class Builder extends AndroidInjector.Builder<PriceDetailFragment> {}
    }
}
