/*
 * Declares a member injector for BrandActivity, with a nested builder that takes the activity
 * instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.activity.BrandActivity;

public abstract class BrandActivityModule {

    public interface BrandActivitySubcomponent extends AndroidInjector<BrandActivity> {
        abstract class BrandActivitySubcomponentBuilder extends AndroidInjector.Builder<BrandActivity> {
        }
    }
}
