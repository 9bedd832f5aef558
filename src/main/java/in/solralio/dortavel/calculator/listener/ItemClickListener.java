package in.solralio.dortavel.calculator.listener;

import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.AnswerGroup;

/**
 * Told when an option of a question is chosen (or cleared, with a null option). byUser is false
 * when a holder only reports a choice already made, as it binds.
 */
public interface ItemClickListener {

    void onOptionSelected(AnswerGroup group, ActionRequest option, boolean byUser);
}
