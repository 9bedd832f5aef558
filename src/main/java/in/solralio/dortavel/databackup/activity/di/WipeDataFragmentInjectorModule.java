package in.solralio.dortavel.databackup.activity.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.databackup.wifi.ui.fragment.WipeDataFragment;

/**
 * Subcomponent binding for WipeDataFragment; the builder takes the fragment instance before the build.
 */
public abstract class WipeDataFragmentInjectorModule {

    public interface WipeDataFragmentSubcomponent extends AndroidInjector<WipeDataFragment> {
        abstract class Builder extends AndroidInjector.Builder<WipeDataFragment> {
        }
    }
}
