package in.solralio.dortavel.antitheft.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.solralio.dortavel.antitheft.api.response.QuestionListCollResponse;

import java.util.Set;

/**
 * One security question of the anti-theft form: its text and a field for the answer. The question
 * joins the answers set, and each edit of the field becomes its answer.
 */
public class QuestionRowView {

    private final Context context;
    private final Set<QuestionListCollResponse> answers;
    private final QuestionListCollResponse question;
    private final int index;

    public QuestionRowView(Context context, Set<QuestionListCollResponse> answers,
                           QuestionListCollResponse question, int index) {
        this.context = context;
        this.answers = answers;
        this.question = question;
        this.index = index;
    }

    public View createView() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        TextView questionText = new TextView(context);
        questionText.setText((index + 1) + ". " + question.getQuestion());
        row.addView(questionText);
        final EditText answerField = new EditText(context);
        answerField.setSingleLine(true);
        answerField.setText(question.getAnswer());
        answerField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                question.setAnswer(s.toString());
            }
        });
        row.addView(answerField);
        answers.add(question);
        return row;
    }
}
