/*
 * Declares an injector interface for SpeakerDiagnoseFragment, with an abstract builder base
 * extending Dagger's AndroidInjector.Builder for that same fragment.
 */
package in.solralio.dortavel.calculator.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.calculator.fragment.SpeakerDiagnoseFragment;

public abstract class SpeakerDiagnoseFragmentModule {

    public interface Builder extends AndroidInjector<SpeakerDiagnoseFragment> {

        abstract class BaseBuilder extends AndroidInjector.Builder<SpeakerDiagnoseFragment> {
        }
    }
}
