package in.solralio.dortavel.appmodule.activity.main;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.activity.fragment.CartFragment;

/**
 * Injects CartFragment fields; the nested builder takes the fragment instance before the build.
 */
public abstract class CartFragmentModule {

    public interface SecondActivityInjector extends AndroidInjector<CartFragment> {
        abstract class SecondActivityInjectorBuilder extends AndroidInjector.Builder<CartFragment> {
        }
    }
}
