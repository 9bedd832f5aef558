/*
 * Step that StepFactory registers as "device_age"; when matched it builds a DeviceAgeFragment from
 * the page data it receives.
 */
package in.solralio.dortavel.calculator.step;

import in.solralio.dortavel.calculator.fragment.DeviceAgeFragment;
import in.solralio.dortavel.calculator.fragment.ScreenFragment;
import in.solralio.dortavel.calculator.model.PageData;

public class DeviceAgeStep extends Step {
    public DeviceAgeStep(String name) {
        super(name);
    }

    @Override
    public ScreenFragment createFragment(PageData data) {
        return DeviceAgeFragment.newInstance(data);
    }
}
