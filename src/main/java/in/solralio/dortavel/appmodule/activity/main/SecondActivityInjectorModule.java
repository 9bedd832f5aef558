/*
 * Declares a Dagger Android injector for BrandProductFragment and its builder; the builder sits
 * inside the interface, so it is implicitly public and static.
 */
package in.solralio.dortavel.appmodule.activity.main;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.activity.fragment.BrandProductFragment;

/**
 * Android injector for {@link BrandProductFragment}.
 */
public abstract class SecondActivityInjectorModule {

    public interface SecondActivityInjector extends AndroidInjector<BrandProductFragment> {
        abstract class SecondActivityInjectorBuilder extends AndroidInjector.Builder<BrandProductFragment> {
        }
    }
}
