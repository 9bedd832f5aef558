/*
 * Declares a member injector for LegalActivity, with a nested builder that takes the activity
 * instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.legal.LegalActivity;

public abstract class LegalActivityModule {

    public interface LegalActivitySubcomponent extends AndroidInjector<LegalActivity> {
        abstract class LegalActivitySubcomponentBuilder extends AndroidInjector.Builder<LegalActivity> {
        }
    }
}
