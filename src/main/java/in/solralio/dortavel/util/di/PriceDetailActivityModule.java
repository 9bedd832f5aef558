/*
 * Declares a member injector for PriceDetailActivity, whose nested AndroidInjector.Builder
 * subclass is given the activity instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.activity.PriceDetailActivity;

public abstract class PriceDetailActivityModule {

    public interface PriceDetailActivitySubcomponent extends AndroidInjector<PriceDetailActivity> {
        abstract class PriceDetailActivitySubcomponentBuilder extends AndroidInjector.Builder<PriceDetailActivity> {
        }
    }
}
