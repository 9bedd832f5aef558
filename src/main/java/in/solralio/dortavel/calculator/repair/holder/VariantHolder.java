/*
 * Option cell that shows either the group's label or the value of its first selected option. A
 * click on a group with several options opens a SpinnerDialog for the choice, a single option
 * falls back to the base click, and a group with no options ignores the click.
 */
package in.solralio.dortavel.calculator.repair.holder;

import android.view.View;

import in.solralio.dortavel.calculator.listener.ItemClickListener;
import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.AnswerGroup;
import in.solralio.dortavel.calculator.ui.SpinnerDialog;
import in.solralio.dortavel.calculator.ui.holder.SelectableOptionHolder;

import java.util.List;

public class VariantHolder extends SelectableOptionHolder {

    public VariantHolder(View itemView, ItemClickListener listener) {
        super(itemView, listener);
    }

    @Override
    public void bind(AnswerGroup group) {
        super.bind(group);

        // Forced visible because this cell always shows a label or a value.
        getNameText().setVisibility(View.VISIBLE);

        String actionLabel = group.getLabel();
        List<ActionRequest> actionRequestList = group.getSelectedOptions();
        if (actionRequestList != null && actionRequestList.size() > 0) {
            // A selection's value replaces the group label.
            actionLabel = actionRequestList.get(0).getValue();
        }

        getNameText().setText(actionLabel);
    }

    @Override
    public void onClick(View view) {
        List<ActionRequest> actionRequestList = group.getOptions();
        if (null != actionRequestList && !actionRequestList.isEmpty()) {
            if (actionRequestList.size() > 1) {
                new SpinnerDialog(context, group, listener).show();
            } else {
                super.onClick(view);
            }
        }
    }
}
