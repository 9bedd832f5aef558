/*
 * Builds the question screen for a QuotePage as a VolumeFragment; the name given to the
 * constructor is kept by PageFactory and returned by getName.
 */
package in.solralio.dortavel.calculator.factory;

import in.solralio.dortavel.calculator.fragment.QuestionFragment;
import in.solralio.dortavel.calculator.fragment.VolumeFragment;
import in.solralio.dortavel.calculator.model.QuotePage;

public class CompletionPageFactory extends PageFactory {
    public CompletionPageFactory(String name) {
        super(name);
    }

    @Override
    public QuestionFragment create(QuotePage page) {
        return VolumeFragment.newInstance(page);
    }

}
