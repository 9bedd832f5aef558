/*
 * Extends the vertical option list with per-row help. Each row whose option has variations shows
 * its help icon and gets a long-click listener. A long press then opens a DetailDialog for that
 * row's option, found through the row's ActionRequest tag.
 */
package in.solralio.dortavel.calculator.ui.holder;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.solralio.dortavel.R;

import java.util.List;

import in.solralio.dortavel.calculator.help.DetailDialog;
import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.master.VariationOption;

public class HelpVerticalItemHolder extends VerticalListHolder implements View.OnLongClickListener {
    public HelpVerticalItemHolder(View itemView) {
        super(itemView);
        // This long press on the container only acts if itemView itself carries an ActionRequest
        // tag. The rows get their own listener in bindItem.
        itemView.setOnLongClickListener(this);
    }

    @Override
    protected void bindItem(View root, ActionRequest data) {
        // The base bindItem is empty. This runs after the row's tag, name and image are set.
        super.bindItem(root, data);
        List<VariationOption> options = data.getVariations();
        if (options != null && !options.isEmpty()) {
            root.findViewById(R.id.helpIcon).setVisibility(View.VISIBLE);
            // Rows without variations get no long-click listener, so long-pressing them does
            // nothing.
            root.setOnLongClickListener(this);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        Object tag = v.getTag();
        // The callback must be set even though the dialog does not use it.
        if (tag != null && tag instanceof ActionRequest && callback != null) {
            ActionRequest action = (ActionRequest) tag;
            List<VariationOption> variationOptions = action.getVariations();
            if (variationOptions != null && !variationOptions.isEmpty()) {
                FragmentManager supportFragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                DetailDialog detailFragment = new DetailDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", action);
                detailFragment.setArguments(bundle);
                detailFragment.show(supportFragmentManager, "");
            }
        }
        // Always consumes the long press, so the row's click handler does not fire after it.
        return true;
    }
}
