/*
 * Base page factory that holds a name for getName; its own create returns null, so only subclasses
 * that override create yield a QuestionFragment.
 */
package in.solralio.dortavel.calculator.factory;

import in.solralio.dortavel.calculator.fragment.QuestionFragment;
import in.solralio.dortavel.calculator.model.QuotePage;

public class PageFactory {

    private String name;

    public PageFactory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public QuestionFragment create(QuotePage page) {
        return null;
    }
}
