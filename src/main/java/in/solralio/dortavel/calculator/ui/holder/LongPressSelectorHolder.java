/*
 * Adds a help dialog to SelectedOptionHolder. A tap still opens the option-list dialog, and a long
 * press opens HelpDialogFragment for the first sorted option when that option has sub-options.
 */
package in.solralio.dortavel.calculator.ui.holder;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import in.solralio.dortavel.calculator.help.HelpDialogFragment;
import in.solralio.dortavel.calculator.listener.ModelListener;
import in.solralio.dortavel.calculator.model.QuoteOption;
import in.solralio.dortavel.calculator.model.master.VariationValue;

import java.util.List;

public class LongPressSelectorHolder extends SelectedOptionHolder implements View.OnLongClickListener {

    public LongPressSelectorHolder(View view, ModelListener listener) {
        super(view, listener);

        view.setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View view) {
        // Reads the model set by bind; each early return still answers true, consuming the long
        // press even when no dialog opens.
        List<QuoteOption> options = model.getSortedItems();
        if (options == null || options.isEmpty()){
            return true;
        }
        QuoteOption option = options.get(0);
        if (option == null){
            return true;
        }
        List<VariationValue> subOptions = option.getSubOptions();
        if (subOptions == null || subOptions.isEmpty()){
            return true;
        }
        // The context must be an AppCompatActivity, and the option is passed to the dialog as a
        // Parcelable under the "data" key.
        FragmentManager fm = ((AppCompatActivity)context).getSupportFragmentManager();
        HelpDialogFragment dialog = new HelpDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", option);
        dialog.setArguments(bundle);
        dialog.show(fm, "");
        return true;
    }
}
