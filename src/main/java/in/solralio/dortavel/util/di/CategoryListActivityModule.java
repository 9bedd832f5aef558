/*
 * Declares a member injector for CategoryListActivity, whose nested AndroidInjector.Builder
 * subclass is given the activity instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.activity.CategoryListActivity;

public abstract class CategoryListActivityModule {

    public interface CategoryListActivitySubcomponent extends AndroidInjector<CategoryListActivity> {
        abstract class CategoryListActivitySubcomponentBuilder extends AndroidInjector.Builder<CategoryListActivity> {
        }
    }
}
