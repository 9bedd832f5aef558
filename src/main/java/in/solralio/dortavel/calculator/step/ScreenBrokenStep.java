/*
 * Step that StepFactory registers as "screen_broken"; when matched it builds a DeadPixelFragment
 * from the page data it receives.
 */
package in.solralio.dortavel.calculator.step;

import in.solralio.dortavel.calculator.fragment.DeadPixelFragment;
import in.solralio.dortavel.calculator.fragment.ScreenFragment;
import in.solralio.dortavel.calculator.model.PageData;

public class ScreenBrokenStep extends Step {
    public ScreenBrokenStep(String name) {
        super(name);
    }

    @Override
    public ScreenFragment createFragment(PageData data) {
        return DeadPixelFragment.newInstance(data);
    }
}
