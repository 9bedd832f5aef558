/*
 * Builds the question screen for a QuotePage as a DeviceAgeFragment; the name given to the
 * constructor is kept by PageFactory and returned by getName.
 */
package in.solralio.dortavel.calculator.factory;

import in.solralio.dortavel.calculator.fragment.DeviceAgeFragment;
import in.solralio.dortavel.calculator.fragment.QuestionFragment;
import in.solralio.dortavel.calculator.model.QuotePage;

public class ResultPageFactory extends PageFactory {
    public ResultPageFactory(String name) {
        super(name);
    }

    @Override
    public QuestionFragment create(QuotePage page) {
        return DeviceAgeFragment.newInstance(page);
    }
}
