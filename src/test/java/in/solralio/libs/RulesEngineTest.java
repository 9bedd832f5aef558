package in.solralio.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import in.solralio.rules.engine.PageFlow;
import in.solralio.rules.exception.RuleDefinitionException;
import in.solralio.rules.exception.RuleValidationException;
import in.solralio.rules.model.Page;
import in.solralio.rules.model.Question;
import in.solralio.rules.model.Rule;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules engine picks each next page of a question flow from the answers given so far. */
public class RulesEngineTest {

    private static Rule rule(String condition, int priority, String question) {
        List<Question> questions = new ArrayList<>();
        questions.add(new Question(question, 1, null, 0));
        Rule rule = new Rule(condition, priority, questions);
        rule.setTitle(question);
        return rule;
    }

    private static List<Rule> rules() {
        return new ArrayList<>(Arrays.asList(
                rule("selected('#{s}', '12|13')", 3, "body"),
                rule("#{pl} == 1 && #{di} == 0", 1, "condition"),
                rule("selected('#{s}', '11')", 2, "screen")));
    }

    @Test
    public void nextPageFollowsAnswersAndGoesBack() throws Exception {
        PageFlow flow = new PageFlow();
        flow.start(1, 2, 3, false, rules());
        assertEquals("condition", flow.nextPage(null).getTitle());
        Page page = flow.nextPage(Arrays.asList(12));
        assertEquals("body", page.getQuestions().get(0).getQuestionId());
        assertEquals(2, flow.getDepth());

        flow.rollback();
        assertEquals("screen", flow.nextPage(Arrays.asList(11)).getTitle());
        // no free rule matches the answer: no page, depth stays
        assertNull(flow.nextPage(Arrays.asList(99)));
        assertEquals(2, flow.getDepth());
    }

    @Test
    public void startRejectsBadRules() throws Exception {
        PageFlow flow = new PageFlow();
        for (List<Rule> bad : Arrays.asList(new ArrayList<Rule>(),
                Arrays.asList(rule("#{pl} ==", 1, "q")),
                Arrays.asList(rule("#{pl} == 1", 1, "")))) {
            try {
                flow.start(1, 2, 3, false, new ArrayList<>(bad));
                fail("accepted " + bad);
            } catch (RuleValidationException expected) {
                assertEquals(!bad.isEmpty(), expected instanceof RuleDefinitionException);
            }
        }
        assertNull(new PageFlow().nextPage(null));
    }
}
