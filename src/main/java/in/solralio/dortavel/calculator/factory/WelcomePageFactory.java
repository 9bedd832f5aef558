/*
 * Builds the question screen for a QuotePage as a TouchScreenFragment; the name given to the
 * constructor is kept by PageFactory and returned by getName.
 */
package in.solralio.dortavel.calculator.factory;

import in.solralio.dortavel.calculator.fragment.QuestionFragment;
import in.solralio.dortavel.calculator.fragment.TouchScreenFragment;
import in.solralio.dortavel.calculator.model.QuotePage;

public class WelcomePageFactory extends PageFactory {

    public WelcomePageFactory(String name) {
        super(name);
    }

    @Override
    public QuestionFragment create(QuotePage page) {
        return TouchScreenFragment.newInstance(page);
    }
}
