/*
 * Step that StepFactory registers as "display_touch"; when matched it builds a
 * TouchCalibrationFragment from the page data it receives.
 */
package in.solralio.dortavel.calculator.step;

import in.solralio.dortavel.calculator.fragment.ScreenFragment;
import in.solralio.dortavel.calculator.fragment.TouchCalibrationFragment;
import in.solralio.dortavel.calculator.model.PageData;

public class DisplayTouchStep extends Step {
    public DisplayTouchStep(String name) {
        super(name);
    }

    @Override
    public ScreenFragment createFragment(PageData data) {
        return TouchCalibrationFragment.newInstance(data);
    }
}
