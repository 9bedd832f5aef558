/*
 * Drives the calculator's pages through a PageFlow rule engine. The constructor turns the
 * response's RuleResponse list into Rule objects with their questions, then starts the engine with
 * the product line, brand and product ids and the automate flag. nextCategory asks the engine for
 * the page that follows the chosen buckets, sorts its questions and maps each one to an
 * AnswerGroup whose variations come from the inherited result. moveBack rolls the engine back and
 * getPosition reports its depth. Engine failures become CalculatorException, and a retryable "Page
 * Finished" exception marks the end of the pages.
 */
package in.solralio.dortavel.calculator.helper;

import in.solralio.rules.exception.RuleExecutionException;
import in.solralio.rules.exception.RuleValidationException;
import in.solralio.rules.engine.PageFlow;
import in.solralio.rules.model.Page;
import in.solralio.rules.model.Question;
import in.solralio.rules.model.Rule;
import in.solralio.dortavel.calculator.api.response.CalculatorResponse;
import in.solralio.dortavel.calculator.exception.CalculatorException;
import in.solralio.dortavel.calculator.model.AnswerGroup;
import in.solralio.dortavel.calculator.model.PageData;
import in.solralio.dortavel.calculator.model.master.RuleQuestionData;
import in.solralio.dortavel.calculator.model.master.RuleResponse;
import in.solralio.dortavel.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RuleResponseBuilder extends ResponseBuilder {

    private PageFlow ruleEngine;

    public RuleResponseBuilder(CalculatorResponse response, boolean automate) throws CalculatorException {
        super(response, automate);

        ruleEngine = new PageFlow();
        // A validation failure at start is rethrown as CalculatorException, so no builder is
        // created around an engine that failed to start.
        try {
            ruleEngine.start(response.getProductLineId(), response.getBrandId(), response.getProductId()
                    , automate, buildRules(response.getRules()));
        } catch (RuleValidationException e) {
            e.printStackTrace();
            AppUtils.logVerbose("Rule Engine Init Exception " + e.getMessage());
            throw new CalculatorException("Rule Engine Init Exception");
        }
    }

    /**
     * Returns null, not an empty list, for null or empty input, and the engine is then started
     * with null. Every rule gets consumedBy set to -1.
     */
    private List<Rule> buildRules(List<RuleResponse> ruleResponses) {
        List<Rule> rules = null;
        if (ruleResponses != null && ! ruleResponses.isEmpty()) {
            rules = new ArrayList<>(ruleResponses.size());
            for (RuleResponse ruleData : ruleResponses) {
                Rule rule = new Rule(ruleData.getExpression(), ruleData.getPriority()
                        , buildQuestions(ruleData.getQuestions()));
                rule.setTitle(ruleData.getTitle());
                rule.setSubTitle(ruleData.getSubTitle());
                rule.setHelpText(ruleData.getHelpText());
                rule.setImage(ruleData.getImageUrl());
                rule.setConsumedBy(-1);
                rules.add(rule);
            }
        }
        return rules;
    }

    /**
     * Returns null for null or empty input; each question keeps its variation ids as received, in
     * input order.
     */
    private List<Question> buildQuestions(List<RuleQuestionData> data) {
        List<Question> questions = null;
        if (data != null && ! data.isEmpty()) {
            questions = new ArrayList<>();
            for (RuleQuestionData qData : data) {
                List<Integer> variations = qData.getVariationIds();
                questions.add(new Question(qData.getId(), qData.getPriority(), variations, qData.getExtraPart()));
            }
        }
        return questions;
    }

    @Override
    public int getPosition() {
        return ruleEngine.getDepth();
    }

    @Override
    public int getTotalCount() {
        // Always 0, so this builder gives callers no total page count.
        return 0;
    }

    @Override
    public PageData nextCategory(List<Integer> buckets) throws CalculatorException {
        Page page = null;
        try {
            if (ruleEngine != null)
                page = ruleEngine.nextPage(buckets);
        } catch (RuleExecutionException e) {
            e.printStackTrace();
            AppUtils.logVerbose("Rule Engine Exception on Next Page : " + e.getMessage());
            throw new CalculatorException("Rule Engine Exception on Next Page");
        }
        // A null page means the engine has no further page; only this case marks the exception
        // retryable, which sets it apart from the engine-error exception above.
        if (page == null) {
            CalculatorException exception = new CalculatorException("Page Finished");
            exception.setRetryable(true);
            throw exception;
        }
        return toPageData(page);
    }

    private PageData toPageData(Page page) {
        PageData data = null;
        if (page != null) {
            // Sorts the engine's own question list in place by the Question natural order, and the
            // answer groups follow that order.
            Collections.sort(page.getQuestions());
            data = new PageData();
            data.setTitle(page.getTitle());
            data.setSubTitle(page.getSubTitle());
            data.setPrompt(page.getPrompt());
            List<AnswerGroup> answerGroups = toAnswerGroups(page.getQuestions());
            data.setAnswerGroups(answerGroups);
        }
        return data;
    }

    /**
     * Questions for which createGroup returns null are skipped. A CalculatorException on one
     * question is printed and only that question is dropped, so the result is never null and may
     * be empty.
     */
    private List<AnswerGroup> toAnswerGroups(List<Question> questions) {
        List<AnswerGroup> answerGroups = new ArrayList<>();
        if (questions != null && ! questions.isEmpty()) {
            for (Question question : questions) {
                try {
                    AnswerGroup answerGroup = result.createGroup(question.getQuestionId());
                    if (answerGroup != null) {
                        List<Integer> variations = question.getVariations();
                        // Variation ids on the rule's question take precedence; otherwise the
                        // group's own variation ids are looked up, with the same extra-parameter
                        // flag in both cases.
                        if (variations != null && variations.size() > 0) {
                            answerGroup.setVariations(result.findVariations(variations, question.hasEparam()));
                        } else {
                            answerGroup.setVariations(result.findVariations(answerGroup.getVariationIds(), question.hasEparam()));
                        }
                        answerGroups.add(answerGroup);
                    }
                } catch (CalculatorException e) {
                    e.printStackTrace();
                }
            }
        }
        return answerGroups;
    }

    @Override
    public void moveBack() throws CalculatorException {
        // A rollback failure is only logged and never rethrown, so in practice this method
        // completes even though it declares CalculatorException.
        try {
            if (ruleEngine != null)
                ruleEngine.rollback();
        } catch (RuleExecutionException e) {
            e.printStackTrace();
            AppUtils.logVerbose("Rule Engine Exception on Go Back : " + e.getMessage());
        }
    }
}
