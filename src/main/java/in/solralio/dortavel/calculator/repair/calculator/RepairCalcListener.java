/*
 * Lets the calculator page report a chosen or cleared option to its host.
 */
package in.solralio.dortavel.calculator.repair.calculator;

import in.solralio.dortavel.calculator.model.ActionRequest;

public interface RepairCalcListener {
  void onOptionSelected(String optionId, ActionRequest actionRequest);
}
