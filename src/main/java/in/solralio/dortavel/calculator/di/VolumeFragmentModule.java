/*
 * Declares an injector interface for AutomateFragment, with an abstract builder base extending
 * Dagger's AndroidInjector.Builder for that fragment.
 */
package in.solralio.dortavel.calculator.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.calculator.fragment.AutomateFragment;

public abstract class VolumeFragmentModule {

    public interface Builder extends AndroidInjector<AutomateFragment> {

        abstract class BaseBuilder extends AndroidInjector.Builder<AutomateFragment> {

        }
    }
}
