package in.solralio.dortavel.databackup.activity.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.databackup.wifi.ui.fragment.DataReceiveFragment;

/**
 * Subcomponent binding for DataReceiveFragment; the builder takes the fragment instance before the build.
 */
public abstract class DataReceiveFragmentInjectorModule {

    public interface DataReceiveFragmentSubcomponent extends AndroidInjector<DataReceiveFragment> {
        abstract class Builder extends AndroidInjector.Builder<DataReceiveFragment> {
        }
    }
}
