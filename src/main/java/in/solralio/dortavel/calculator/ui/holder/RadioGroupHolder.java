/*
 * Shows a question as a collapsible radio group with a summary line for the chosen answer. bind
 * copies the stored answer's code, alias and hint onto the model and reports it. It then rebuilds
 * one radio button per sorted option and shows or hides the group from the model's enabled flag.
 * Tapping a button records the pick, collapses the group and reports it; tapping the main view
 * collapses the group or asks the listener to expand it.
 */
package in.solralio.dortavel.calculator.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.listener.ModelListener;
import in.solralio.dortavel.calculator.model.CalculatorModel;
import in.solralio.dortavel.calculator.model.QuoteOption;
import in.solralio.dortavel.calculator.ui.CalculatorItemHolder;

import java.util.List;

public class RadioGroupHolder extends CalculatorItemHolder implements View.OnClickListener {

    private final RadioGroup optionGroup;
    private TextView titleView;
    private TextView selectedOptionView;
    /**
     * Receives the bind-time reports and the click reports, plus onCalculationSelected when
     * expansion is requested.
     */
    private ModelListener selectionListener;
    private final ImageView expandIcon;

    public RadioGroupHolder(View view, ModelListener listener){
        super(view);
        this.selectionListener = listener;

        view.setOnClickListener(this);
        optionGroup = (RadioGroup) view.findViewById(R.id.option_group);
        expandIcon = (ImageView) view.findViewById(R.id.expand);
        titleView = (TextView) view.findViewById(R.id.questionTitle);
        selectedOptionView = (TextView) view.findViewById(R.id.selectedOption);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getSelectedOptionView() {
        return selectedOptionView;
    }

    @Override
    public void bind(CalculatorModel model){
        if (model == null){ return;  }
        this.model = model;

        getTitleView().setText(this.model.getCode());

        QuoteOption selectedOption = null;
        List<QuoteOption> selectedOptions = this.model.getItems();
        if (selectedOptions != null && selectedOptions.size() > 0){
            selectedOption = selectedOptions.get(0);
        }
        if (selectedOption != null){

            // The selected option's code, alias and hint are copied onto the model, so later
            // readers of its title, subtitle and hint see the current answer.
            this.model.setTitle(selectedOption.getCode());
            this.model.setSubtitle(selectedOption.getAlias());
            this.model.setHint(selectedOption.getHint());

            getSelectedOptionView().setText(selectedOption.getLabel());
            if (selectionListener != null) {
                selectionListener.onCalculationResult(this.model, selectedOption, false);
            }
        } else {
            // Placeholder shown while nothing is stored.
            getSelectedOptionView().setText("- select issue");
        }

        List<QuoteOption> options = this.model.getSortedItems();
        // Buttons are rebuilt on every bind, so a recycled holder never keeps buttons from an
        // earlier question.
        optionGroup.removeAllViews();
        for (int i=0; i< options.size(); i++){
            RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.radio_button, optionGroup, false);
            QuoteOption option = options.get(i);
            // view id derived from the question's count and the option id
            int id = model.getCount() + option.getId();
            // For example, count 100 and option id 7 give view id 107; check(id) relies on these
            // sums being distinct within the group.
            radioButton.setId(id);
            radioButton.setText(option.getLabel());
            // The tag is the index into getSortedItems, which onClick uses to find the option
            // again.
            radioButton.setTag(i);
            radioButton.setOnClickListener(this);
            optionGroup.addView(radioButton);

            // Options are matched by id, not by object identity; clearCheck first drops any
            // earlier check in the group.
            if (selectedOption != null && selectedOption.getId() == (option.getId())){
                optionGroup.clearCheck();
                optionGroup.check(id);
            }
        }

        updateExpandState(model);
    }

    /**
     * Enabled means expanded: the radio group shows and the summary hides. Disabled shows the
     * summary with the collapsed icon.
     */
    private void updateExpandState(CalculatorModel model) {

        if (model.getEnabled()){
            optionGroup.setVisibility(View.VISIBLE);
            selectedOptionView.setVisibility(View.GONE);
            expandIcon.setImageResource(R.drawable.expand_more_re);
        } else {
            optionGroup.setVisibility(View.GONE);
            selectedOptionView.setVisibility(View.VISIBLE);
            expandIcon.setImageResource(R.drawable.expand_more);
        }
    }


    @Override
    public void onClick(View view) {

        // The main view toggles expansion, while radio buttons carry an Integer tag and are
        // handled as picks.
        if (view.getId() == R.id.main){
            toggleExpand();
        } else if (view instanceof RadioButton){
            Object tag = view.getTag();
            if (tag instanceof Integer){
                Integer optionIndex = (Integer)tag;

                if (selectionListener != null) {
                    List<QuoteOption> selectedOptions = model.getItems();
                    QuoteOption option = model.getSortedItems().get(optionIndex);
                    // Picking the option that is already stored leaves the items unchanged and
                    // reports null; any other pick replaces the stored option with the new one.
                    boolean isSelected = isSameOption(selectedOptions, option);

                    if (!isSelected){
                        selectedOptions.clear();
                        selectedOptions.add(option);
                        model.replaceItems(option);
                    }
                    // Every pick collapses the group, whether or not the answer changed.
                    model.setEnabled(false);

                    if (selectionListener != null) {
                        selectionListener.onCalculationResult(model, !isSelected ? option : null, false);
                    }
                    // The summary shows the tapped option's label even when the report carried
                    // null.
                    getSelectedOptionView().setText(option.getLabel());
                    updateExpandState(model);
                }

            }
        }
    }

    /**
     * Collapsing acts on the views only and leaves the model's enabled flag alone, so the next
     * bind shows whatever that flag holds. Expanding is left entirely to the listener through
     * onCalculationSelected.
     */
    private void toggleExpand() {
        if (optionGroup.getVisibility() == View.VISIBLE) {
            optionGroup.setVisibility(View.GONE);
            selectedOptionView.setVisibility(View.VISIBLE);
            expandIcon.setImageResource(R.drawable.expand_more);
        } else {
            if (selectionListener != null){
                selectionListener.onCalculationSelected(model);
            }
        }
    }


    /**
     * True only when a stored first item exists and has the same id as the option.
     */
    private boolean isSameOption(List<QuoteOption> selectedOptions, QuoteOption option) {
        return (selectedOptions != null && !selectedOptions.isEmpty() && option != null && selectedOptions.get(0).getId() == option.getId());
    }
}
