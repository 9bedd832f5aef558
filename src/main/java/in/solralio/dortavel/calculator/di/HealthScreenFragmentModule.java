/*
 * Declares an injector interface for HealthScreenFragment, with an abstract builder base extending
 * Dagger's AndroidInjector.Builder for that same fragment.
 */
package in.solralio.dortavel.calculator.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.calculator.fragment.HealthScreenFragment;

public abstract class HealthScreenFragmentModule {

    public interface Builder extends AndroidInjector<HealthScreenFragment> {

        abstract class BaseBuilder extends AndroidInjector.Builder<HealthScreenFragment> {
        }
    }
}
