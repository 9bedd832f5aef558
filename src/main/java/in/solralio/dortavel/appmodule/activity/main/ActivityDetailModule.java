/*
 * Declares an AndroidInjector type for LandingFragment together with its abstract
 * AndroidInjector.Builder; the outer class holds no bindings or state.
 */
package in.solralio.dortavel.appmodule.activity.main;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.activity.fragment.home2.LandingFragment;

public abstract class ActivityDetailModule {

    public interface Subcomponent extends AndroidInjector<LandingFragment> {

        abstract class Builder extends AndroidInjector.Builder<LandingFragment> {

        }

    }

}
