/*
 * Holds an AndroidInjector subcomponent for HelpFragment. Its abstract Builder inherits
 * seedInstance and build from AndroidInjector.Builder for that type.
 */
package in.solralio.dortavel.user_module.activity.injector;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.ui.HelpFragment;

public abstract class ReferralInjectorBinding {

    /**
     * Injector for {@link HelpFragment}.
     */
    public interface Subcomponent extends AndroidInjector<HelpFragment> {
        abstract class Builder extends AndroidInjector.Builder<HelpFragment> {

        }
    }
}
