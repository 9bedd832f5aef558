/*
 * Declares a member injector for UploadInvoiceGadgetImageActivity, whose nested
 * AndroidInjector.Builder subclass is given the activity instance and then builds that injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.activity.UploadInvoiceGadgetImageActivity;

public abstract class UploadInvoiceGadgetImageActivityModule {

    public interface UploadInvoiceGadgetImageActivitySubcomponent extends AndroidInjector<UploadInvoiceGadgetImageActivity> {
        abstract class UploadInvoiceGadgetImageActivitySubcomponentBuilder extends AndroidInjector.Builder<UploadInvoiceGadgetImageActivity> {  }
    }
}
