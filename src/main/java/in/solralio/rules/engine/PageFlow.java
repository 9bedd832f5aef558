/*
 * Walks a user through pages of questions chosen by priority-sorted rules. start resets state,
 * records the product choice and checks each rule against randomly filled variables. Each nextPage
 * call records the chosen ids at the next depth and loads the selection into the evaluator. It
 * then picks the first applicable rule and returns only those of its questions not yet shown.
 * rollback undoes a step by releasing the rules and questions consumed at or above the current
 * depth. Before start is called, nextPage returns null.
 */
package in.solralio.rules.engine;

import in.solralio.rules.exception.RuleExecutionException;
import in.solralio.rules.exception.RuleValidationException;
import in.solralio.rules.model.Page;
import in.solralio.rules.model.Question;
import in.solralio.rules.model.Rule;
import in.solralio.rules.model.Selection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PageFlow {

    private Selection selection;
    private List<Question> questions;
    private List<Rule> rules;
    private RuleEvaluator evaluator;
    /**
     * Counts the pages advanced so far; rules, questions and selection values are tagged with the
     * depth at which they were consumed, so rollback can undo one step.
     */
    private int depth = 0;

    public void reset() {
        depth = 0;
        selection = null;
        questions = null;
        rules = null;
        evaluator = new RuleEvaluator();
        evaluator.configure();
    }

    public void start(final int productLineId, final int brandId, final int productId,
                      final boolean digital, final List<Rule> rules) throws RuleValidationException {
        reset();

        if (productLineId <= 0) {
            throw new RuleValidationException("Invalid Product Line Id: " + productLineId);
        }

        if (rules == null || rules.size() == 0) {
            throw new RuleValidationException("No Rules Defined");
        }

        this.selection = new Selection(productLineId, productId, brandId, digital);
        this.questions = new ArrayList<>();
        this.rules = rules;

        Selection randomSelection = createRandomSelection();

        // Sort the rules by priority, lower values first
        Collections.sort(this.rules);

        // Validate the rules against a random selection
        evaluator.setVariables(randomSelection.toQueryMap());

        // Iterates the parameter, which is the same list just sorted in place, so rules are
        // validated in priority order; an exception from any rule stops start.
        for (Rule rule : rules) {
            rule.validate(evaluator);
        }
    }

    public boolean rollback() throws RuleExecutionException {
        if (rules != null) {
            for (Rule rule : rules) {
                if (rule.getConsumedBy() >= depth) {
                    rule.setConsumedBy(0);
                }
            }
        }

        if (questions != null) {
            Iterator<Question> iterator = questions.iterator();
            while (iterator.hasNext()) {
                Question question = iterator.next();
                if (question.getConsumedBy() >= depth) {
                    iterator.remove();
                }
            }
        }

        selection.removeValuesAbove(depth);

        // Depth is decremented with no lower bound, so calling this at depth 0 leaves depth at -1.
        depth -= 1;

        return true;
    }

    public Page nextPage(final List<Integer> selectedIds) throws RuleExecutionException {
        if (selection == null) {
            return null;
        }

        // Variables are cleared before the selection changes, so the evaluator holds no values
        // from the previous page while the new ones are built.
        evaluator.setVariables((Map) null);

        int nextDepth = depth + 1;

        // A non-empty list first clears entries for nextDepth via removeByValue and then adds each
        // id, skipping null and non-positive ones; from depth 1 the list [7, 0] adds only 7 at
        // depth 2. A null or empty list leaves the selection as it is.
        if (selectedIds != null && selectedIds.size() > 0) {
            selection.removeByValue(nextDepth);
            for (Integer id : selectedIds) {
                if (id != null && id > 0) {
                    selection.addSelection(id, nextDepth);
                }
            }
        }

        evaluator.setVariables(selection.toQueryMap());

        Rule matchedRule = null;
        // Rules are already sorted by priority, so the first applicable one wins and is tagged
        // with nextDepth for rollback.
        for (Rule rule : rules) {
            if (rule.isApplicable(evaluator)) {
                rule.setConsumedBy(nextDepth);
                matchedRule = rule;
                break;
            }
        }

        // Depth stays unchanged and removeValuesAbove(depth) is applied, as in rollback, before
        // null signals that there is no further page.
        if (matchedRule == null) {
            selection.removeValuesAbove(depth);
            return null;
        }

        depth = nextDepth;

        List<Question> finalQuestions = new ArrayList<>(matchedRule.getQuestions());

        // Questions shown on earlier pages are dropped by Question's equals, and the rest are
        // tagged with the new depth.
        finalQuestions.removeAll(questions);
        for (Question question : finalQuestions) {
            question.setConsumedBy(depth);
        }

        questions.addAll(finalQuestions);

        // Depth has already advanced here, so a rule whose questions were all shown still counts
        // as a step that rollback can undo, even though null is returned.
        if (finalQuestions.size() == 0) {
            return null;
        }

        return new Page(finalQuestions, matchedRule.getTitle(), matchedRule.getSubTitle(),
                matchedRule.getImage(), matchedRule.getHelpText(), matchedRule.getPrompt());
    }

    private Selection createRandomSelection() {
        // randomInt(5, 100) yields 5 to 104, so every id is positive; the two picks at depth 1
        // give the rules a plausible first-page selection to validate against.
        int productLineId = randomInt(5, 100);
        int productId = randomInt(5, 100);
        int brandId = randomInt(5, 100);

        Selection selection = new Selection(productLineId, productId, brandId, true);
        selection.addSelection(randomInt(5, 100), 1);
        selection.addSelection(randomInt(5, 100), 1);

        return selection;
    }

    public int getDepth() {
        return depth;
    }

    /**
     * @param min Value added to the random offset
     * @param range Upper bound (exclusive) of the random offset
     * @return min plus a random integer in [0, range)
     */
    private static int randomInt(int min, int range) {
        return min + (int) (Math.random() * range);
    }
}
