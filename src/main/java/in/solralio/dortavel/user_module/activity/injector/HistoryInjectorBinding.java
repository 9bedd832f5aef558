/*
 * Holds an AndroidInjector subcomponent for InvoiceUploadFragment. Its abstract Builder inherits
 * seedInstance and build from AndroidInjector.Builder, typed to that same fragment.
 */
package in.solralio.dortavel.user_module.activity.injector;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.activity.fragment.InvoiceUploadFragment;

public abstract class HistoryInjectorBinding {

    /**
     * Injector for {@link InvoiceUploadFragment}.
     */
    public interface Subcomponent extends AndroidInjector<InvoiceUploadFragment> {
        abstract class Builder extends AndroidInjector.Builder<InvoiceUploadFragment> {

        }
    }
}
