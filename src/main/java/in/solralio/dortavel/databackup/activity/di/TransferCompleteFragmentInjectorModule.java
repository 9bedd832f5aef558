package in.solralio.dortavel.databackup.activity.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.databackup.fragment.TransferCompleteFragment;

/**
 * Subcomponent binding for TransferCompleteFragment; the builder takes the fragment instance before the build.
 */
public abstract class TransferCompleteFragmentInjectorModule {

    public interface TransferCompleteFragmentSubcomponent extends AndroidInjector<TransferCompleteFragment> {
        abstract class Builder extends AndroidInjector.Builder<TransferCompleteFragment> {
        }
    }
}
