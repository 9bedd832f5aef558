/*
 * Extends the question summary row with a long press. The long press opens a DetailDialog for the
 * group's first option when that option has variations. A normal tap still goes to
 * QuestionSummaryHolder.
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
import in.solralio.dortavel.calculator.model.master.VariationOption;

public class DetailHelpHolder extends QuestionSummaryHolder implements View.OnLongClickListener {
    public DetailHelpHolder(View itemView, ItemClickListener listener) {
        super(itemView, listener);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View v) {
        // Uses group from the last bind and only ever looks at the first option.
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
                    // The dialog receives the whole option as a Parcelable under the key "data".
                    bundle.putParcelable("data", action);
                    detailFragment.setArguments(bundle);
                    detailFragment.show(supportFragmentManager, "");
                }
            }
        }
        // Returns true in every case, so the long press is consumed even when no dialog opens.
        return true;
    }
}
