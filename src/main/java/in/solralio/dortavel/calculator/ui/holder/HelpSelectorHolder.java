/*
 * Adds a help dialog to the option rows of OptionHolder. bindOption shows the help icon on rows
 * whose option has sub-options. A long press on a row opens HelpDialogFragment with that option
 * passed under the "data" key.
 */
package in.solralio.dortavel.calculator.ui.holder;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.help.HelpDialogFragment;
import in.solralio.dortavel.calculator.model.QuoteOption;
import in.solralio.dortavel.calculator.model.master.VariationValue;

import java.util.List;

public class HelpSelectorHolder extends OptionHolder implements View.OnLongClickListener {

    public HelpSelectorHolder(View view) {
        super(view);

        view.setOnLongClickListener(this);
    }

    @Override
    protected void bindOption(View view, QuoteOption option) {

        // The base binding runs first, then the help icon is shown only when sub-options exist.
        super.bindOption(view, option);
        List<VariationValue> subOptions = option.getSubOptions();

        if (subOptions != null && !subOptions.isEmpty()){
            view.findViewById(R.id.helpIcon).setVisibility(View.VISIBLE);
            view.setOnLongClickListener(this);
        }

    }

    @Override
    public boolean onLongClick(View view) {

        // The row's tag must hold the QuoteOption; any other tag, or a missing listener, makes the
        // long press do nothing.
        Object tag = view.getTag();
        if (tag != null && tag instanceof QuoteOption && listener != null){
            QuoteOption option = (QuoteOption) tag;
            List<VariationValue> subOptions = option.getSubOptions();
            if (subOptions == null || subOptions.isEmpty()){
                return true;
            }
            // The context must be an AppCompatActivity for the support fragment manager cast to
            // succeed.
            FragmentManager fm = ((AppCompatActivity)context).getSupportFragmentManager();
            HelpDialogFragment dialog = new HelpDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", option);
            dialog.setArguments(bundle);
            dialog.show(fm, "");
        }
        // Returns true on every path, so the long press is always consumed even when no dialog
        // opens.
        return true;
    }
}
