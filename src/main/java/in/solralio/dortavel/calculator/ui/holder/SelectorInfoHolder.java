/*
 * Extends the image tile of ImageSelectorHolder with help for its first sorted option. bind runs
 * the base binding, then shows the help icon only when that option has sub-options. A long press
 * opens HelpDialogFragment for the same option, so the icon and the long press follow the same
 * test.
 */
package in.solralio.dortavel.calculator.ui.holder;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import in.solralio.dortavel.calculator.help.HelpDialogFragment;
import in.solralio.dortavel.calculator.listener.ModelListener;
import in.solralio.dortavel.calculator.model.CalculatorModel;
import in.solralio.dortavel.calculator.model.QuoteOption;
import in.solralio.dortavel.calculator.model.master.VariationValue;

import java.util.List;

public class SelectorInfoHolder extends ImageSelectorHolder implements View.OnLongClickListener {

    public SelectorInfoHolder(View v, ModelListener listener){
        super(v, listener);

        v.setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View view) {
        // Relies on the model set by bind; every return is true, so the long press is consumed
        // even when no dialog opens.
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
        // The context must be an AppCompatActivity, and the option travels to the dialog as a
        // Parcelable under "data".
        FragmentManager fm = ((AppCompatActivity)context).getSupportFragmentManager();
        HelpDialogFragment dialog = new HelpDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", option);
        dialog.setArguments(bundle);
        dialog.show(fm, "");
        return true;
    }

    @Override
    public void bind(CalculatorModel model) {
        // The base bind runs first, so the tile, tick and report are in place before the help icon
        // is adjusted.
        super.bind(model);

        List<QuoteOption> options = model.getSortedItems();
        boolean haveSubOptions = false;
        if (options != null && !options.isEmpty()){
            QuoteOption option = options.get(0);
            if (option != null){
                List<VariationValue> subOptions = option.getSubOptions();
                haveSubOptions = subOptions != null && !subOptions.isEmpty();
            }
        }
        // Set on every bind, so a recycled tile drops the icon when the new option has no
        // sub-options.
        helpIcon.setVisibility(haveSubOptions ? View.VISIBLE : View.GONE);

    }
}
