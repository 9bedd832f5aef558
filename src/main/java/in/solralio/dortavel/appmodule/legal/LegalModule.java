/*
 * Declares the Dagger Android injector subcomponent and its builder for LegalFragment.
 */
package in.solralio.dortavel.appmodule.legal;

import dagger.android.AndroidInjector;



public abstract class LegalModule {

    public interface LegalSubcomponent extends AndroidInjector<LegalFragment> {
        abstract class LegalSubcomponentBuilder extends AndroidInjector.Builder<LegalFragment> {
        }
    }
}
