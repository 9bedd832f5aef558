/*
 * Option cell for a part that adds a help icon and a long-press detail dialog to
 * SelectableOptionHolder. Both depend on one test: the group's first option exists and has a
 * non-empty list of variation hints. A long press passes that first option to a DetailDialog under
 * the "data" key, shown through the support fragment manager of the holder's context.
 */
package in.solralio.dortavel.calculator.repair.holder;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import in.solralio.dortavel.calculator.help.DetailDialog;
import in.solralio.dortavel.calculator.listener.ItemClickListener;
import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.AnswerGroup;
import in.solralio.dortavel.calculator.model.master.VariationOption;
import in.solralio.dortavel.calculator.ui.holder.SelectableOptionHolder;

import java.util.List;

public class PartDetailHolder extends SelectableOptionHolder implements View.OnLongClickListener {

    public PartDetailHolder(View itemView, ItemClickListener listener) {
        super(itemView, listener);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View v) {
        // Uses the group from the last bind; only its first option is examined.
        List<ActionRequest> actionRequestList = group.getOptions();
        if (actionRequestList != null && !actionRequestList.isEmpty()) {
            ActionRequest actionRequest = actionRequestList.get(0);
            if (actionRequest != null) {
                List<VariationOption> variationOptionList = actionRequest.getVariationOptions();
                if (variationOptionList != null && !variationOptionList.isEmpty()) {
                    // The holder's context must be an AppCompatActivity, or this cast throws.
                    FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                    DetailDialog detailDialog = new DetailDialog();
                    Bundle bagBundle = new Bundle();
                    bagBundle.putParcelable("data", actionRequest);
                    detailDialog.setArguments(bagBundle);
                    detailDialog.show(fragmentManager, "");
                }
            }
        }
        // Always consumes the long press, even when no dialog was shown.
        return true;
    }

    @Override
    public void bind(AnswerGroup group) {
        super.bind(group);
        List<ActionRequest> actionRequestList = group.getOptions();
        boolean visible = false;
        if (actionRequestList != null && !actionRequestList.isEmpty()) {
            ActionRequest actionRequest = actionRequestList.get(0);
            if (actionRequest != null) {
                List<VariationOption> variationOptionList = actionRequest.getVariationOptions();
                if (variationOptionList != null && !variationOptionList.isEmpty()) {
                    visible = true;
                }
            }
        }

        // Set on every bind in both directions, because holders are reused for other groups.
        helpIcon.setVisibility(visible == false ? View.GONE : View.VISIBLE);
    }
}
