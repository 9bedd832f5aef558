/*
 * Step that StepFactory registers as "volume"; when matched it builds a VolumeDiagnoseFragment
 * from the page data it receives.
 */
package in.solralio.dortavel.calculator.step;

import in.solralio.dortavel.calculator.fragment.ScreenFragment;
import in.solralio.dortavel.calculator.fragment.VolumeDiagnoseFragment;
import in.solralio.dortavel.calculator.model.PageData;

public class VolumeStep extends Step {
    public VolumeStep(String name) {
        super(name);
    }

    @Override
    public ScreenFragment createFragment(PageData data) {
        return VolumeDiagnoseFragment.newInstance(data);
    }
}
