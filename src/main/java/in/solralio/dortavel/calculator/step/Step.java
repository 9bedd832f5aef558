/*
 * Base of the named steps: StepFactory sorts and binary-searches steps by name. Here
 * createFragment returns null, so a plain Step serves only as a search probe.
 */
package in.solralio.dortavel.calculator.step;

import in.solralio.dortavel.calculator.fragment.ScreenFragment;
import in.solralio.dortavel.calculator.model.PageData;

public class Step {

    private String name;

    public Step(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ScreenFragment createFragment(PageData data) {
        return null;
    }
}
