/*
 * Walks the questionnaire's pages strictly in order and ignores the answers. nextPage loads the
 * page after the current one and attaches its questions, and flagged questions take their options
 * from the extra pool. goBack steps the index back.
 */
package in.solralio.dortavel.calculator.core;

import in.solralio.dortavel.calculator.api.response.CalculatorResponse;
import in.solralio.dortavel.calculator.exception.CalculatorException;
import in.solralio.dortavel.calculator.model.CalculatorModel;
import in.solralio.dortavel.calculator.model.QuotePage;

import java.util.List;

public class LinearPageFlow extends PageFlow{
	/**
	 * -1 means no page is loaded yet, and getPageIndex reports this value plus one, so it returns
	 * 0 before the first page.
	 */
	private int pageIndex = -1;
	public LinearPageFlow(CalculatorResponse response, boolean diagnose) throws CalculatorException {
		super(response, diagnose);
	}

	@Override
	public int getPageIndex() {
		return pageIndex + 1;
	}

	@Override
	public int getPageCount() {
		return model.getPageCount();
	}

	@Override
	public QuotePage nextPage(List<Integer> answers) throws CalculatorException {
		int nextIndex = pageIndex + 1;
		QuotePage quotePage = model.getPage(nextIndex);
		List<CalculatorModel> models = model.getQuestions(quotePage.getChoices());
		quotePage.setQuestions(models);
		for (CalculatorModel partItem : models) {
			partItem.setSortedItems(model.getOptions(partItem.getSelectedIds(), partItem.getFlagged()));
		}
		// Advanced only after the page has loaded, so a failing lookup leaves the position
		// unchanged.
		pageIndex = nextIndex;
		return quotePage;
	}

	@Override
	public void goBack() throws CalculatorException {
		// At -1 the index stays put. From 0 it returns to -1, so the next nextPage loads page 0
		// again.
		if (pageIndex < 0){
			return;
		}
		pageIndex = pageIndex - 1;
	}
}
