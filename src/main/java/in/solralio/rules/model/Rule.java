/*
 * A rule pairs a condition expression with prioritized questions and display texts. validate must
 * run against a context before the rule is used: it requires a non-empty question list, sorts it
 * ascending by priority in place, checks each question, and trial-evaluates the condition, turning
 * condition problems into RuleDefinitionException. isApplicable afterwards returns false once
 * consumedBy is positive and otherwise evaluates the condition. Rules order among themselves by
 * priority in the same way as questions.
 */
package in.solralio.rules.model;

import in.solralio.rules.exception.RuleDefinitionException;
import in.solralio.rules.context.RuleContext;
import in.solralio.rules.exception.RuleExecutionException;
import in.solralio.rules.exception.RuleValidationException;

import java.util.Collections;
import java.util.List;

public class Rule implements Comparable{
    private final RuleCondition condition;
    private final List<Question> questions;
    private int consumedBy;
    private String title;
    private String subTitle;
    private String image;
    private String helpText;
    private String prompt;
    private final int priority;

    /**
     * The condition string is only wrapped here; it is not checked until validate runs.
     */
    public Rule(String condition, int priority, List<Question> questions) {
        this.condition = new RuleCondition(condition);
        this.priority = priority;
        this.questions = questions;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public int getPriority() {
        return priority;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public void setConsumedBy(int consumedBy) {
        this.consumedBy = consumedBy;
    }

    public int getConsumedBy() {
        return consumedBy;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getPrompt() {
        return prompt;
    }

    @Override
    public String toString() {
        return "Rule{" +
                "condition=" + condition +
                ", priority=" + priority +
                ", questions=" + questions +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", image='" + image + '\'' +
                ", helpText='" + helpText + '\'' +
                ", consumedBy=" + consumedBy +
                ", prompt='" + prompt + '\'' +
                '}';
    }

    /**
     * Ascending by priority with null treated as equal, e.g. priority 2 against 7 gives -1.
     */
    public int comparePriority(Rule other){
        if(other == null || other.getPriority() == priority)
            return 0;
        else
            return priority > other.getPriority()? 1:-1;
    }

    @Override
    public int compareTo(Object o) {
        return comparePriority(((Rule) o));
    }

    /**
     * The sort mutates the list passed to the constructor, so its owner sees the new order.
     */
    public void validate(RuleContext context)
            throws RuleDefinitionException {
        //null check
        if (questions == null || questions.size() == 0)
            throw new RuleDefinitionException("Invalid rule questions");
        //Sort questions by priority
        Collections.sort(questions);
        // Collections.sort is stable, so questions with equal priority keep their relative order;
        // the first invalid question in sorted order is the one that throws.
        for(Question question: questions) {
            question.validate();
        }
        // Validation actually evaluates the condition, so an expression that errors against this
        // context fails the rule, while one that evaluates to false still passes.
        try{
            condition.validate(context);
        }catch (RuleValidationException e){
            throw new RuleDefinitionException("Invalid rule condition", e);
        }
    }

    public boolean isApplicable(RuleContext context) throws RuleExecutionException {
        // Any positive consumedBy, e.g. 3, skips evaluation and returns false; 0 or a negative
        // value still evaluates the condition.
        if(consumedBy > 0){
            return false;
        }else{
            return condition.evaluate(context);
        }
    }
}
