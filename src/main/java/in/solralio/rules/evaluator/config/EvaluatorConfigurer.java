package in.solralio.rules.evaluator.config;

import in.solralio.rules.engine.RuleEvaluator;

import net.sourceforge.jeval.EvaluationConstants;
import net.sourceforge.jeval.Evaluator;
import net.sourceforge.jeval.function.Function;
import net.sourceforge.jeval.function.FunctionConstants;
import net.sourceforge.jeval.function.FunctionException;
import net.sourceforge.jeval.function.FunctionHelper;
import net.sourceforge.jeval.function.FunctionResult;

import java.util.List;

/**
 * Adds the functions rule conditions use to an evaluator:
 * selected('#{s}', '3|7') is 1.0 when any of the ids 3 or 7 is among the picked ids in s.
 */
public class EvaluatorConfigurer {

    public void configure(Evaluator evaluator) {
        evaluator.putFunction(new Function() {
            @Override
            public String getName() {
                return "selected";
            }

            @Override
            public FunctionResult execute(Evaluator evaluator, String arguments) throws FunctionException {
                List<?> args = FunctionHelper.getStrings(arguments, EvaluationConstants.FUNCTION_ARGUMENT_SEPARATOR);
                if (args.size() != 2) {
                    throw new FunctionException("Two arguments are required.");
                }
                char quote = evaluator.getQuoteCharacter();
                List<String> picked = RuleEvaluator.splitPipes(
                        FunctionHelper.trimAndRemoveQuoteChars((String) args.get(0), quote));
                boolean found = false;
                for (String id : RuleEvaluator.splitPipes(
                        FunctionHelper.trimAndRemoveQuoteChars((String) args.get(1), quote))) {
                    found |= picked.contains(id.trim());
                }
                return new FunctionResult(found ? EvaluationConstants.BOOLEAN_STRING_TRUE
                        : EvaluationConstants.BOOLEAN_STRING_FALSE, FunctionConstants.FUNCTION_RESULT_TYPE_NUMERIC);
            }
        });
    }
}
