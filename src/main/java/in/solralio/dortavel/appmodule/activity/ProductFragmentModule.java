package in.solralio.dortavel.appmodule.activity;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.activity.fragment.ProductFragment;

/**
 * Injects ProductFragment fields; the nested builder takes the fragment instance before the build.
 */
public abstract class ProductFragmentModule {

    public interface ActivityBuilder extends AndroidInjector<ProductFragment> {
        abstract class Builder extends AndroidInjector.Builder<ProductFragment> {
        }
    }
}
