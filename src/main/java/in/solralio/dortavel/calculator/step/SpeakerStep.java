/*
 * Step that StepFactory registers as "speaker"; when matched it builds a SpeakerDiagnoseFragment
 * from the page data it receives.
 */
package in.solralio.dortavel.calculator.step;

import in.solralio.dortavel.calculator.fragment.ScreenFragment;
import in.solralio.dortavel.calculator.fragment.SpeakerDiagnoseFragment;
import in.solralio.dortavel.calculator.model.PageData;

public class SpeakerStep extends Step {
    public SpeakerStep(String name) {
        super(name);
    }

    @Override
    public ScreenFragment createFragment(PageData data) {
        return SpeakerDiagnoseFragment.newInstance(data);
    }
}
