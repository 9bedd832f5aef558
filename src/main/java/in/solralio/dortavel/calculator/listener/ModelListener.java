/*
 * Callbacks for when a calculation model is selected, and for its result quote option with an
 * isUserAction flag.
 */
package in.solralio.dortavel.calculator.listener;

import in.solralio.dortavel.calculator.model.CalculatorModel;
import in.solralio.dortavel.calculator.model.QuoteOption;

public interface ModelListener {

    public void onCalculationSelected(CalculatorModel calculation);
    public void onCalculationResult(CalculatorModel calculation, QuoteOption quoteOption,boolean isUserAction);

}
