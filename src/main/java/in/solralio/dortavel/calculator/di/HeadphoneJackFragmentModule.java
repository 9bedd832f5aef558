/*
 * Declares an injector interface for HeadphoneJackFragment, with an abstract builder base
 * extending Dagger's AndroidInjector.Builder for that same fragment.
 */
package in.solralio.dortavel.calculator.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.calculator.fragment.HeadphoneJackFragment;

public abstract class HeadphoneJackFragmentModule {

    public interface Builder extends AndroidInjector<HeadphoneJackFragment> {

        abstract class BaseBuilder extends AndroidInjector.Builder<HeadphoneJackFragment> {

        }
    }
}
