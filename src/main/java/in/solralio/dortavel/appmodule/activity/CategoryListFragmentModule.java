/*
 * Declares an AndroidInjector subcomponent with an abstract Builder, through which
 * CategoryListFragment instances get their members injected by Dagger.
 */
package in.solralio.dortavel.appmodule.activity;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.activity.fragment.CategoryListFragment;

public abstract class CategoryListFragmentModule {
    public interface CategoryListFragmentSubcomponent extends AndroidInjector<CategoryListFragment> {
        abstract class Builder extends AndroidInjector.Builder<CategoryListFragment> {}
    }
}
