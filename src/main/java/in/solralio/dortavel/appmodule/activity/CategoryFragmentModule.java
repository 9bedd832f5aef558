package in.solralio.dortavel.appmodule.activity;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.activity.fragment.CategoryFragment;

/**
 * Subcomponent binding for CategoryFragment; the builder takes the fragment instance before the build.
 */
public abstract class CategoryFragmentModule {

    public interface CategoryFragmentSubcomponent extends AndroidInjector<CategoryFragment> {
        abstract class Builder extends AndroidInjector.Builder<CategoryFragment> {
        }
    }
}
