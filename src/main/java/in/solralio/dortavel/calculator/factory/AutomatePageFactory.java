/*
 * Builds the question screen for a QuotePage as an AutomateFragment; the name given to the
 * constructor is kept by PageFactory and returned by getName.
 */
package in.solralio.dortavel.calculator.factory;

import in.solralio.dortavel.calculator.fragment.AutomateFragment;
import in.solralio.dortavel.calculator.fragment.QuestionFragment;
import in.solralio.dortavel.calculator.model.QuotePage;

public class AutomatePageFactory extends PageFactory {

    public AutomatePageFactory(String name) {
        super(name);
    }

    @Override
    public QuestionFragment create(QuotePage page) {
        return AutomateFragment.newInstance(page);
    }
}
