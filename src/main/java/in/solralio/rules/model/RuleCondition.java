/*
 * Wraps a condition expression that RuleContext evaluates, and treats it as true only when the
 * result string is exactly "1.0".
 */
package in.solralio.rules.model;

import in.solralio.rules.exception.RuleExecutionException;
import in.solralio.rules.exception.RuleValidationException;
import in.solralio.rules.context.RuleContext;

public class RuleCondition {
    private final String expression;

    public RuleCondition(String expression) {
        this.expression = expression;
    }

    /**
     * The trial result is ignored; only whether evaluation throws matters.
     */
    public void validate(RuleContext context) throws RuleValidationException {
        if(expression == null || expression.isEmpty()) throw new RuleValidationException("Condition expression cannot be empty");
        try {
            evaluate(context);
        } catch (RuleExecutionException e) {
            throw new RuleValidationException("Exception while validating the rule", e);
        }
    }

    /**
     * Any other result, such as "0.0", gives false; only EvaluationException is wrapped, so other
     * exceptions pass through unchanged.
     */
    protected boolean evaluate(RuleContext context) throws RuleExecutionException {
        try{
            //The condition holds when the expression evaluates to "1.0"
            if("1.0".equals(context.evaluate(expression)))
                return true;
        }catch(net.sourceforge.jeval.EvaluationException e){//expression error on the rule specs
            throw new RuleExecutionException("Exception while running the rule",e);
        }
        return false;
    }


}
