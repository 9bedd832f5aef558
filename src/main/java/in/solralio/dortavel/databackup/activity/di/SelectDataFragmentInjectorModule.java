package in.solralio.dortavel.databackup.activity.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.databackup.wifi.ui.fragment.SelectDataFragment;

/**
 * Subcomponent binding for SelectDataFragment; the builder takes the fragment instance before the build.
 */
public abstract class SelectDataFragmentInjectorModule {

    public interface SelectDataFragmentSubcomponent extends AndroidInjector<SelectDataFragment> {
        abstract class Builder extends AndroidInjector.Builder<SelectDataFragment> {
        }
    }
}
