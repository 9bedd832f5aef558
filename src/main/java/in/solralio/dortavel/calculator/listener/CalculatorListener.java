/*
 * Callbacks a calculator uses to report results, messages, status codes, and quote options added
 * or updated under a category.
 */
package in.solralio.dortavel.calculator.listener;

import in.solralio.dortavel.calculator.model.QuoteOption;

public interface CalculatorListener {
	
	public void onResultReady(int itemId, int resultId, int min,
			String description);
	
	public void onMessage(String message);
	
	public void onItemAdded(String category,QuoteOption option);
	
	public void onItemUpdated(String category, QuoteOption option,boolean updateResult);
	
	public void onStatusChanged(int status);

}
