/*
 * Declares an injector interface for TouchScreenFragment, with an abstract builder base extending
 * Dagger's AndroidInjector.Builder for that same fragment.
 */
package in.solralio.dortavel.calculator.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.calculator.fragment.TouchScreenFragment;

public abstract class TouchScreenFragmentModule {

    public interface Builder extends AndroidInjector<TouchScreenFragment> {

        abstract class BaseBuilder extends AndroidInjector.Builder<TouchScreenFragment> {
        }
    }
}
