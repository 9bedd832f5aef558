/*
 * Declares a Dagger Android injector subcomponent, with its builder, for injecting
 * CategoryListFragment.
 */
package in.solralio.dortavel.antitheft.di;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.appmodule.activity.fragment.CategoryListFragment;

public abstract class AntiTheftActivityModule {
    public interface AntiTheftActivitySubcomponent extends AndroidInjector<CategoryListFragment> {
        abstract class Builder extends AndroidInjector.Builder<CategoryListFragment> { }
    }
}
