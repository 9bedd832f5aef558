/*
 * Holds a question list and passes it, together with the listener, to a new CalculatorView on each
 * build. setQuestions returns the builder for chaining; if it is never called, build passes a null
 * list.
 */
package in.solralio.dortavel.calculator.core;

import in.solralio.dortavel.calculator.listener.CalculatorListener;
import in.solralio.dortavel.calculator.model.CalculatorModel;
import in.solralio.dortavel.calculator.ui.CalculatorView;

import java.util.List;

public class ParamListBuilder {
	private List<CalculatorModel> questions;

	public ParamListBuilder setQuestions(List<CalculatorModel> questions) {
		this.questions = questions;
		return this;
	}

	public CalculatorView build(CalculatorListener salesPathListener) {
		CalculatorView adapter = new CalculatorView(questions, salesPathListener);
		return adapter;
	}
}
