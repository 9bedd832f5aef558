/*
 * Holds an AndroidInjector subcomponent for GadgetImageUploadFragment. Its nested abstract Builder
 * inherits seedInstance and build from AndroidInjector.Builder, typed to that same fragment.
 */
package in.solralio.dortavel.user_module.activity.injector;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.activity.fragment.GadgetImageUploadFragment;

public abstract class ReviewInjectorBinding {

    /**
     * Injector for {@link GadgetImageUploadFragment}.
     */
    public interface Subcomponent extends AndroidInjector<GadgetImageUploadFragment> {
        abstract class Builder extends AndroidInjector.Builder<GadgetImageUploadFragment> {

        }
    }
}
