/*
 * Step registered as "automate" and also created for actions starting with "automate"; it builds
 * an AutomateFragment from the page data.
 */
package in.solralio.dortavel.calculator.step;

import in.solralio.dortavel.calculator.fragment.AutomateFragment;
import in.solralio.dortavel.calculator.fragment.ScreenFragment;
import in.solralio.dortavel.calculator.model.PageData;

public class AutomateStep extends Step {
    public AutomateStep(String name) {
        super(name);
    }

    @Override
    public ScreenFragment createFragment(PageData data) {
        return AutomateFragment.newInstance(data);
    }
}
