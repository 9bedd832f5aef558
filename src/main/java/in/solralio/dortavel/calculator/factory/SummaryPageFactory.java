/*
 * Builds the question screen for a QuotePage as a HeadphoneJackFragment; the name given to the
 * constructor is kept by PageFactory and returned by getName.
 */
package in.solralio.dortavel.calculator.factory;

import in.solralio.dortavel.calculator.fragment.HeadphoneJackFragment;
import in.solralio.dortavel.calculator.fragment.QuestionFragment;
import in.solralio.dortavel.calculator.model.QuotePage;

public class SummaryPageFactory extends PageFactory {

    public SummaryPageFactory(String name) {
        super(name);
    }

    @Override
    public QuestionFragment create(QuotePage page) {
        return HeadphoneJackFragment.newInstance(page);
    }
}
