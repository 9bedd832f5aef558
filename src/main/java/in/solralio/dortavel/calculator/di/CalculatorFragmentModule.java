/*
 * Declares an injector interface for CalculatorFragment, with an abstract builder base extending
 * Dagger's AndroidInjector.Builder for that fragment.
 */
package in.solralio.dortavel.calculator.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.calculator.fragment.CalculatorFragment;

public abstract class CalculatorFragmentModule {

    public interface Builder extends AndroidInjector<CalculatorFragment> {

        abstract class BaseBuilder extends AndroidInjector.Builder<CalculatorFragment> {
        }
    }
}
