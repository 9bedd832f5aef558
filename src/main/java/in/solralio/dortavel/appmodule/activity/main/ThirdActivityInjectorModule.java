/*
 * Declares a Dagger Android injector for ProductListFragment and its builder; the builder sits
 * inside the interface, so it is implicitly public and static.
 */
package in.solralio.dortavel.appmodule.activity.main;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.activity.fragment.ProductListFragment;

/**
 * Android injector for {@link ProductListFragment}.
 */
public abstract class ThirdActivityInjectorModule {

    public interface ThirdActivityInjector extends AndroidInjector<ProductListFragment> {
        abstract class ThirdActivityInjectorBuilder extends AndroidInjector.Builder<ProductListFragment> {
        }
    }
}
