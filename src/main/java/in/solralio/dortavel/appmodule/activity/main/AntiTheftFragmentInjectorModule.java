/*
 * Declares a Dagger Android injector and matching builder for AntiTheftFragment, letting a
 * subcomponent made from them fill that fragment's injected members.
 */
package in.solralio.dortavel.appmodule.activity.main;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.antitheft.fragment.AntiTheftFragment;

/**
 * Android injector for {@link AntiTheftFragment}.
 */
public abstract class AntiTheftFragmentInjectorModule {

    public interface AntiTheftFragmentInjector extends AndroidInjector<AntiTheftFragment> {
        public abstract class AntiTheftFragmentInjectorBuilder extends AndroidInjector.Builder<AntiTheftFragment> {
        }
    }
}
