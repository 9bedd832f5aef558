package in.solralio.dortavel.user_module.activity.injector;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.activity.fragment.RescheduleFragment;

public abstract class NotificationInjectorBinding {

    /**
     * Injector for {@link RescheduleFragment}.
     */
    public interface Subcomponent extends AndroidInjector<RescheduleFragment> {
        /**
         * Must stay abstract: Dagger writes the concrete builder that seeds and injects a
         * RescheduleFragment.
         */
        abstract class Builder extends AndroidInjector.Builder<RescheduleFragment> {

        }
    }
}
