/*
 * Holds the app-level component, with a builder that must be given a PaytmActivity through
 * seedInstance before build() creates the Paytm subcomponent from it.
 */
package in.solralio.dortavel.util.di;
import android.app.Application;
import dagger.internal.Preconditions;
import in.solralio.dortavel.payment.paytm.PaytmActivity;
import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
    private Application application;

    private Provider<ActivityBindingModule.ActivitySubcomponent.Builder>
            activitySubcomponentBuilderProvider;


    private final class PaytmActivitySubcomponentBuilder
            extends PaytmActivityBindingModule.PaytmActivitySubcomponent.Builder {
        private PaytmActivity activity;

        @Override
        public PaytmActivityBindingModule.PaytmActivitySubcomponent build() {
            // Calling build() before seedInstance fails here instead of producing a subcomponent
            // with no activity.
            if (activity == null) {
                throw new IllegalStateException(PaytmActivity.class.getCanonicalName() + " must be set");
            }
            return new PaytmActivityComponent(this);
        }

        @Override
        public void seedInstance(PaytmActivity activity) {
            // Null is rejected on entry, so activity is null only when seedInstance was never
            // called.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

}
