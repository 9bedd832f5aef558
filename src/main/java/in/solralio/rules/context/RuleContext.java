package in.solralio.rules.context;

import net.sourceforge.jeval.EvaluationException;

/**
 * Evaluates a rule condition against the current selection; "1.0" means true.
 */
public interface RuleContext {

    String evaluate(String expression) throws EvaluationException;
}
