/*
 * Holds a list of answer groups and builds a CalculatorView from it. The list is null until
 * withItems is called, and createScreen passes it on unchanged.
 */
package in.solralio.dortavel.calculator.helper;

import in.solralio.dortavel.calculator.callback.CalculatorCallbacks;
import in.solralio.dortavel.calculator.model.AnswerGroup;
import in.solralio.dortavel.calculator.ui.CalculatorView;

import java.util.List;

public class ScreenFactory {

    private List<AnswerGroup> items;

    public ScreenFactory withItems(List<AnswerGroup> items) {
        this.items = items;
        return this;
    }

    public CalculatorView createScreen(CalculatorCallbacks callbacks) {
        return new CalculatorView(items, callbacks);
    }

}
