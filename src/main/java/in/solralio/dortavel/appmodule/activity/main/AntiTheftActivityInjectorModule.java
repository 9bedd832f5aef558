/*
 * Declares a Dagger Android injector for AntiTheftHelpFragment and its builder; the builder sits
 * inside the interface, so it is implicitly public and static.
 */
package in.solralio.dortavel.appmodule.activity.main;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.antitheft.fragment.AntiTheftHelpFragment;

/**
 * Android injector for {@link AntiTheftHelpFragment}.
 */
public abstract class AntiTheftActivityInjectorModule {

    public interface AntiTheftActivityInjector extends AndroidInjector<AntiTheftHelpFragment> {
        abstract class AntiTheftActivityInjectorBuilder extends AndroidInjector.Builder<AntiTheftHelpFragment> {
        }
    }
}
