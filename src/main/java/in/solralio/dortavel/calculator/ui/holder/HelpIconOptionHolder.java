/*
 * Adds help to a selectable option card. bind shows the help icon only when the group's first
 * option has variations. A long press opens a DetailDialog for that option under the same
 * condition, while a normal tap keeps the toggle behaviour of SelectableOptionHolder.
 */
package in.solralio.dortavel.calculator.ui.holder;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.util.List;

import in.solralio.dortavel.calculator.help.DetailDialog;
import in.solralio.dortavel.calculator.listener.ItemClickListener;
import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.AnswerGroup;
import in.solralio.dortavel.calculator.model.master.VariationOption;

public class HelpIconOptionHolder extends SelectableOptionHolder implements View.OnLongClickListener {
    public HelpIconOptionHolder(View itemView, ItemClickListener listener){
        super(itemView, listener);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View v) {
        // Same first-option check as bind. group is set by SelectableOptionHolder.bind.
        List<ActionRequest> actions = group.getOptions();
        if (actions != null && !actions.isEmpty()) {
            ActionRequest action = actions.get(0);
            if (action != null) {
                List<VariationOption> variationOptions = action.getVariations();
                if (variationOptions != null && !variationOptions.isEmpty()) {
                    // The holder's context must be an AppCompatActivity for this cast to work.
                    FragmentManager supportFragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                    DetailDialog detailFragment = new DetailDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", action);
                    detailFragment.setArguments(bundle);
                    detailFragment.show(supportFragmentManager, "");
                }
            }
        }
        // Returns true in every case, so the long press never falls through to the tap handler.
        return true;
    }

    @Override
    public void bind(AnswerGroup data) {
        // super.bind runs first so group, the tick and the name are set up. data must not be null
        // here: the parent skips a null group, but the next line calls getOptions on it.
        super.bind(data);
        List<ActionRequest> actions = data.getOptions();
        boolean showDetails = false;
        if (actions != null && !actions.isEmpty()) {
            ActionRequest action = actions.get(0);
            if (action != null) {
                List<VariationOption> variationOptions = action.getVariations();
                if (variationOptions != null && !variationOptions.isEmpty()) {
                    showDetails = true;
                }
            }
        }
        // The icon is explicitly hidden when there are no variations. A recycled row does not keep
        // an icon from an earlier bind.
        helpIcon.setVisibility(showDetails ? View.VISIBLE : View.GONE);
    }
}
