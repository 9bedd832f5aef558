/*
 * Binds a free-text question to an EditText. bind restores the first stored option's label,
 * reports it and then attaches the holder as TextWatcher. After that, each non-blank edit is
 * wrapped in a new QuoteOption that replaces the question's items and is reported to the inherited
 * listener.
 */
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

        // The question is stored before the null check, so binding null clears it and
        // afterTextChanged then does nothing.
        this.question = model;
        if (model == null){
            return;
        }

        // The label is set only for primary questions with a non-null code.
        if (question.getPrimary() && question.getCode() != null)
            labelView.setText(question.getCode());

        // The watcher is detached while the stored value is restored and registered once again
        // at the end of bind.
        editText.removeTextChangedListener(this);
        // The unit serves as the hint shown while the field is empty.
        editText.setHint(model.getUnit());

        List<QuoteOption> items = question.getItems();
        if (items != null && !items.isEmpty()){
            // setText runs before the watcher is added, so restoring the stored label keeps the
            // stored option.
            editText.setText(items.get(0).getLabel());
            if (listener != null){
                // The third argument is false on this restore path, as it is for edits.
                listener.onCalculationResult(question, items.get(0), false);
            }
        }
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Text is trimmed, so input of only spaces counts as empty and is ignored, leaving the
        // previously stored option in place.
        String text = editable != null ? editable.toString().trim() : "";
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
