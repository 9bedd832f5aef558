/*
 * Declares an AndroidInjector subcomponent with an abstract Builder, through which
 * SubCategoryFragment instances get their members injected by Dagger.
 */
package in.solralio.dortavel.appmodule.activity;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.activity.fragment.SubCategoryFragment;

public abstract class SubCategoryFragmentModule {
    public interface SubCategoryFragmentSubcomponent extends AndroidInjector<SubCategoryFragment> {
        abstract class Builder extends AndroidInjector.Builder<SubCategoryFragment> {}
    }
}
