package in.solralio.dortavel.calculator.ui.holder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.model.CalculatorModel;
import in.solralio.dortavel.calculator.model.QuoteOption;
import in.solralio.dortavel.calculator.ui.CalculatorItemHolder;

import java.util.List;

/**
 * Free-text question. Every non-blank edit replaces the model's items with one option holding the
 * typed text.
 */
public class EditTextHolder extends CalculatorItemHolder implements TextWatcher {
    private final TextView labelView;
    private final EditText editText;
    protected CalculatorModel question;

    public EditTextHolder(View itemView){
        super(itemView);

        editText = (EditText) itemView.findViewById(R.id.viewEditText);
        labelView = (TextView) itemView.findViewById(R.id.tvLabel);
    }

    @Override
    public void bind(CalculatorModel model) {

        this.question = model;
        if (model == null){
            return;
        }

        if (question.getPrimary() && question.getCode() != null)
            labelView.setText(question.getCode());

        // Each bind registers this watcher again, and TextWatcher registrations add up on the
        // EditText.
        editText.addTextChangedListener(this);
        editText.setHint(model.getUnit());

        List<QuoteOption> items = question.getItems();
        if (items != null && !items.isEmpty()){
            // setText runs after the watcher is added. Restoring the stored label therefore
            // triggers afterTextChanged and reports a new option with id -1.
            editText.setText(items.get(0).getLabel());
            if (listener != null){
                listener.onCalculationResult(question, items.get(0), false);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable != null ? editable.toString().trim() : "";
        // Blank or whitespace-only input is ignored, so clearing the field leaves the last stored
        // text in the model.
        if (TextUtils.isEmpty(text)){
            return;
        }

        // typed text is stored as a single option with id -1
        if (question != null && listener != null){
            QuoteOption option = new QuoteOption();
            option.setId(-1);
            option.setLabel(text);
            question.replaceItems(option);
            listener.onCalculationResult(question, option, false);
        }
    }
}
