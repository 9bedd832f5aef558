package in.solralio.dortavel.databackup.activity.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.databackup.wifi.ui.fragment.SendProgressFragment;

/**
 * Subcomponent binding for SendProgressFragment; the builder takes the fragment instance before the build.
 */
public abstract class SendProgressFragmentInjectorModule {

    public interface SendProgressFragmentSubcomponent extends AndroidInjector<SendProgressFragment> {
        abstract class Builder extends AndroidInjector.Builder<SendProgressFragment> {
        }
    }
}
