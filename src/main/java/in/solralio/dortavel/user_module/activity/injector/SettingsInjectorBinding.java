/*
 * Holds an AndroidInjector subcomponent for MapPickerFragment. Its nested abstract Builder takes
 * seedInstance and build from AndroidInjector.Builder for that type.
 */
package in.solralio.dortavel.user_module.activity.injector;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.user_module.activity.fragment.MapPickerFragment;

public abstract class SettingsInjectorBinding {

    /**
     * Injector for {@link MapPickerFragment}.
     */
    public interface Subcomponent extends AndroidInjector<MapPickerFragment> {
        abstract class Builder extends AndroidInjector.Builder<MapPickerFragment> {

        }
    }

}
