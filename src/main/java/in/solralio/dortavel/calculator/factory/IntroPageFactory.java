/*
 * Builds the question screen for a QuotePage as a HealthScreenFragment; the name given to the
 * constructor is kept by PageFactory and returned by getName.
 */
package in.solralio.dortavel.calculator.factory;

import in.solralio.dortavel.calculator.fragment.HealthScreenFragment;
import in.solralio.dortavel.calculator.fragment.QuestionFragment;
import in.solralio.dortavel.calculator.model.QuotePage;

public class IntroPageFactory extends PageFactory {

    public IntroPageFactory(String name) {
        super(name);
    }

    @Override
    public QuestionFragment create(QuotePage page) {
        return HealthScreenFragment.newInstance(page);
    }
}
