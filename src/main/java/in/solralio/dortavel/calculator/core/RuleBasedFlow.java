/*
 * Drives page order with the rules engine instead of the category order. The constructor first
 * builds the questionnaire through PageFlow, then starts the engine with the product-line, brand
 * and product ids, the diagnose flag and the converted rules. A validation failure becomes a
 * CalculatorException, on which PageFlow.create falls back to the linear flow. nextPage passes the
 * answers to the engine and maps the questions it returns onto the questionnaire's models and
 * options, and goBack rolls the engine back.
 */
package in.solralio.dortavel.calculator.core;

import in.solralio.dortavel.calculator.api.response.CalculatorResponse;
import in.solralio.dortavel.calculator.exception.CalculatorException;
import in.solralio.dortavel.calculator.model.CalculatorModel;
import in.solralio.dortavel.calculator.model.QuotePage;
import in.solralio.dortavel.calculator.model.master.RuleQuestionData;
import in.solralio.dortavel.calculator.model.master.RuleResponse;
import in.solralio.dortavel.util.UiUtils;
import in.solralio.rules.exception.RuleExecutionException;
import in.solralio.rules.exception.RuleValidationException;
import in.solralio.rules.model.Page;
import in.solralio.rules.model.Question;
import in.solralio.rules.model.Rule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RuleBasedFlow extends PageFlow{
	private in.solralio.rules.engine.PageFlow engine;

	public RuleBasedFlow(CalculatorResponse response, boolean diagnose) throws CalculatorException {
		super(response, diagnose);
		this.engine = new in.solralio.rules.engine.PageFlow();
		try {
			engine.start(response.getProductLineId(),
					response.getBrandId(),
					response.getProductId(),
					diagnose,
					toRuleSpecs(response.getRules()));
		} catch (RuleValidationException e) {
			e.printStackTrace();
			UiUtils.logVerbose("Rule Engine Init Exception "+e.getMessage());
			throw new CalculatorException("Rule Engine Init Exception");
		}
	}

	private List<Rule> toRuleSpecs(List<RuleResponse> ruleResponse){
		if(ruleResponse==null || ruleResponse.isEmpty()){
			// A null or empty rule list is passed to the engine as null.
			return null;
		}
		List<Rule> ruleList = new ArrayList<>(ruleResponse.size());
		for(RuleResponse response : ruleResponse){
			Rule rule = new Rule(response.getExpression(), response.getPriority(), toRuleQuestions(response.getQuestions()));
			rule.setTitle(response.getTitle());
			rule.setSubTitle(response.getSubTitle());
			rule.setHelpText(response.getHelpText());
			rule.setImage(response.getImageUrl());
			rule.setConsumedBy(-1);
			ruleList.add(rule);
		}
		return ruleList;
	}

	private List<Question> toRuleQuestions(List<RuleQuestionData> questionData){
		if(questionData!=null && !questionData.isEmpty()){
			List<Question> questions = new ArrayList<Question>();
			for(RuleQuestionData data : questionData){
				List<Integer> variations = data.getVariationIds();
				questions.add(new Question(
						data.getId(),
						data.getPriority(),
						variations,
						data.getExtraPart()));
			}
			return questions;
		}
		return null;
	}

	@Override
	public int getPageIndex() {
		return engine.getDepth();
	}

	@Override
	public QuotePage nextPage(List<Integer> answers) throws CalculatorException {
		Page page = null;
		try {
			if (engine != null) {
				page = engine.nextPage(answers);
			}
		} catch (RuleExecutionException e) {
			e.printStackTrace();
			UiUtils.logVerbose("Rule Engine Exception on Next Page : "+e.getMessage());
			throw new CalculatorException("Rule Engine Exception on Next Page");
		}
		// A null page, including when no engine is set, is reported as a retryable "Page Finished"
		// exception, which marks the end of the flow. Engine errors above are thrown without
		// setting the retryable flag.
		if (page == null) {
			CalculatorException exp = new CalculatorException("Page Finished");
			exp.setRetryable(true);
			throw exp;
		}
		return toPage(page);
	}

	private QuotePage toPage(Page pageData){
		if(pageData==null){
			return null;
		}
		// Sorts the engine's question list in place, by the questions' own ordering, before
		// mapping them.
		Collections.sort(pageData.getQuestions());
		QuotePage quotePage = new QuotePage();
		quotePage.setTitle(pageData.getTitle());
		quotePage.setSubtitle(pageData.getSubTitle());
		quotePage.setDetail(pageData.getPrompt());
		quotePage.setQuestions(toCalculatorModels(pageData.getQuestions()));
		return quotePage;
	}

	private List<CalculatorModel> toCalculatorModels(List<Question> questionList){
		List<CalculatorModel> calculatorModels = new ArrayList<>();
		if(questionList!=null && !questionList.isEmpty()){
			for(Question question : questionList){
				try {
					// A question id missing from the questionnaire, or one whose lookup throws, is
					// skipped, so a page can hold fewer questions than the engine listed.
					// Variations chosen by a rule narrow the options; without them the question's
					// own variation ids are used. hasEparam picks the extra option pool.
					CalculatorModel calculatorModel = model.getQuestion(question.getQuestionId());
					if(calculatorModel!=null) {
						List<Integer> variations = question.getVariations();
						if (variations != null && variations.size() > 0) {
							calculatorModel.setSortedItems(model.getOptions(variations, question.hasEparam()));
						} else {
							calculatorModel.setSortedItems(model.getOptions(calculatorModel.getSelectedIds(), question.hasEparam()));
						}
						calculatorModels.add(calculatorModel);
					}
				} catch (CalculatorException e) {
					e.printStackTrace();
				}
			}
		}
		return calculatorModels;
	}

	@Override
	public void goBack() throws CalculatorException {
		try {
			if (engine != null) {
				// Rollback failures are only logged, so unlike nextPage, goBack never passes an
				// error to the caller.
				engine.rollback();
			}
		} catch (RuleExecutionException e) {
			e.printStackTrace();
			UiUtils.logVerbose("Rule Engine Exception on Go Back : "+e.getMessage());
		}
	}

	@Override
	public int getPageCount() {
		// No total is computed for this flow, so callers always get 0.
		return 0;
	}
}
