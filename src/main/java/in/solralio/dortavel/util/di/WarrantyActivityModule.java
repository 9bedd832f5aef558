/*
 * Declares a member injector for WarrantyActivity, with a nested builder that takes the activity
 * instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.warranty.WarrantyActivity;

public abstract class WarrantyActivityModule {

    public interface WarrantyActivitySubcomponent extends AndroidInjector<WarrantyActivity> {
        abstract class WarrantyActivitySubcomponentBuilder extends AndroidInjector.Builder<WarrantyActivity> {}
    }
}
