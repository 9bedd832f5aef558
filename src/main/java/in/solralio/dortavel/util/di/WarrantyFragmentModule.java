package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.warranty.WarrantyFragment;

/**
 * Subcomponent binding for WarrantyFragment; the builder takes the fragment instance before the build.
 */
public abstract class WarrantyFragmentModule {

    public interface WarrantyFragmentSubcomponent extends AndroidInjector<WarrantyFragment> {
        abstract class Builder extends AndroidInjector.Builder<WarrantyFragment> {
        }
    }
}
