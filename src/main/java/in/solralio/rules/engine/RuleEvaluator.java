/*
 * JEval-based evaluator that also serves as the RuleContext; configure hands it to
 * EvaluatorConfigurer, and splitPipes breaks pipe-separated text.
 */
package in.solralio.rules.engine;

import in.solralio.rules.context.RuleContext;

import in.solralio.rules.evaluator.config.EvaluatorConfigurer;

import net.sourceforge.jeval.Evaluator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RuleEvaluator extends Evaluator implements RuleContext {

    public RuleEvaluator() {
        super('\'', true, false, false, false);
    }

    public void configure() {
        new EvaluatorConfigurer().configure(this);
    }

    /**
     * Null or blank input gives an empty ArrayList. Otherwise the pieces are left untrimmed and
     * trailing empty pieces are dropped, so "a | b|" gives ["a ", " b"].
     */
    public static List<String> splitPipes(String str) {
        if (str == null || str.trim().length() == 0) {
            return new ArrayList<>();
        }

        return Arrays.asList(str.split("\\|"));
    }
}
