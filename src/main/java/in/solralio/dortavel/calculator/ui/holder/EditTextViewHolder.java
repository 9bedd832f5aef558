/*
 * Binds a free-text question to an EditText. Every text change wraps the current text in a new
 * ActionRequest with id -1, makes it the question's answer and reports it to the callback with the
 * false flag. bind shows the question name in display mode 1, sets the hint, and restores the text
 * from the first selected option.
 */
package in.solralio.dortavel.calculator.ui.holder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solralio.dortavel.R;

import java.util.List;

import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.AnswerGroup;
import in.solralio.dortavel.calculator.ui.QuestionViewHolder;

public class EditTextViewHolder extends QuestionViewHolder implements TextWatcher {
    protected AnswerGroup question;
    private final EditText editText;
    private final TextView label;

    public EditTextViewHolder(View itemView) {
        super(itemView);
        editText = (EditText) itemView.findViewById(R.id.viewEditText);
        label = (TextView) itemView.findViewById(R.id.tvLabel);

    }

    @Override
    public void bind(AnswerGroup answerGroup) {
        question = answerGroup;
        if (answerGroup != null) {
            if (question.getDisplayMode() == 1 && question.getName() != null) {
                label.setText(question.getName());
            }
            // The watcher is attached before setText below. Restoring a saved text therefore also
            // runs afterTextChanged, replacing the answer with a new id -1 request before the
            // saved option is reported.
            editText.addTextChangedListener(this);
            editText.setHint(answerGroup.getHint());
            List<ActionRequest> requestedSelections = question.getSelectedOptions();
            if (requestedSelections != null && !requestedSelections.isEmpty()) {
                editText.setText(requestedSelections.get(0).getName());
                if (callback != null) {
                    // The restored option is reported with the false flag, the same flag that
                    // typing uses.
                    callback.onOptionSelected(question, requestedSelections.get(0), false);
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null Editable is treated as "". Clearing the field still produces an answer, with an
        // empty name.
        String text = s != null ? s.toString() : "";
        if (question != null && callback != null) {
            ActionRequest action = new ActionRequest();
            // Typed answers get id -1 instead of the id of a listed option. Each keystroke creates
            // a new object rather than updating the previous one.
            action.setId(-1);
            action.setName(text);
            question.setAnswer(action);
            callback.onOptionSelected(question, action, false);
        }
    }
}
