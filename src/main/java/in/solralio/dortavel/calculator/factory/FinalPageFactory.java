/*
 * Builds the question screen for a QuotePage as a SpeakerDiagnoseFragment; the name given to the
 * constructor is kept by PageFactory and returned by getName.
 */
package in.solralio.dortavel.calculator.factory;

import in.solralio.dortavel.calculator.fragment.QuestionFragment;
import in.solralio.dortavel.calculator.fragment.SpeakerDiagnoseFragment;
import in.solralio.dortavel.calculator.model.QuotePage;

public class FinalPageFactory extends PageFactory {

    public FinalPageFactory(String name) {
        super(name);
    }

    @Override
    public QuestionFragment create(QuotePage page) {
        return SpeakerDiagnoseFragment.newInstance(page);
    }
}
