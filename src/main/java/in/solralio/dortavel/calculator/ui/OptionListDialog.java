/*
 * Shows a question's options as a list in a dialog and records the user's pick on the model.
 * onCreate builds the list with the first stored item as the highlighted id. onItemClick toggles
 * that selection, reports it to the ModelListener and closes the dialog. The back button closes it
 * without reporting, and every step reads and writes the same CalculatorModel the caller passed
 * in.
 */
package in.solralio.dortavel.calculator.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.adapter.OptionAdapter;
import in.solralio.dortavel.calculator.listener.ModelListener;
import in.solralio.dortavel.calculator.model.CalculatorModel;
import in.solralio.dortavel.calculator.model.QuoteOption;
import in.solralio.dortavel.common.listener.ItemClickListener;

import java.util.List;

public class OptionListDialog  extends Dialog implements View.OnClickListener, ItemClickListener {

    private CalculatorModel model;
    private ModelListener listener;

    public OptionListDialog(Context context,  CalculatorModel model, ModelListener listener){
        super(context, R.style.SpinnerTheme);
        this.model = model;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spinner_option_list);

        ((TextView)findViewById(R.id.questionName)).setText(model.getCode());
        findViewById(R.id.backButoon).setOnClickListener(this);

        RecyclerView optionView = (RecyclerView) findViewById(R.id.optionList);
        optionView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 0 stands for "no selection" when the model holds no items; only the first stored item's
        // id is handed to the adapter.
        int selectedOptionId = 0;
        List<QuoteOption> selectedOptions = model.getItems();
        if (selectedOptions != null && selectedOptions.size() > 0){
            selectedOptionId = selectedOptions.get(0).getId();
        }
        // The adapter gets getSortedItems, the same list onItemClick indexes by position, so
        // positions line up as long as that order stays the same while the dialog is open.
        OptionAdapter adapter = new OptionAdapter(model.getSortedItems(), selectedOptionId, optionView, this);
        optionView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        List<QuoteOption> selectedOptions = model.getItems();
        QuoteOption option = model.getSortedItems().get(position);
        // choosing the already selected option clears the selection
        boolean isSelected = isSameOption(selectedOptions, option);
        // The stored list is emptied in both cases and only an option that was not already chosen
        // is put back. For example, tapping id 5 while 5 is stored leaves the list empty, and
        // tapping 7 leaves just 7.
        selectedOptions.clear();
        if (!isSelected){
            selectedOptions.add(option);
            model.replaceItems(option);
        }
        if (listener != null) {
            // Null is passed as the option when the tap cleared the selection; the third argument
            // is true on this path.
            listener.onCalculationResult(model, !isSelected ? option : null, true);
        }

        dismiss();
    }

    private boolean isSameOption(List<QuoteOption> selectedOptions, QuoteOption option) {
        return (selectedOptions != null && !selectedOptions.isEmpty() && option != null && selectedOptions.get(0).getId() == option.getId());
    }

    @Override
    public void onClick(View view) {
        // The back button only closes the dialog; the model and listener are left untouched.
        dismiss();
    }
}
