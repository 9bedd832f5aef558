/*
 * Renders a two-button question and records the first button pressed as its answer. bind takes the
 * first two options and stores one as the tag of each button. On click the pressed button is
 * restyled, the other's text turns black, and the tagged option becomes the group's answer. The
 * callback is then told, with the true flag. After one successful answer, further clicks are
 * ignored through the locked flag.
 */
package in.solralio.dortavel.calculator.ui.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solralio.dortavel.R;

import java.util.List;

import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.AnswerGroup;
import in.solralio.dortavel.calculator.ui.QuestionViewHolder;

public class ButtonsHolder extends QuestionViewHolder implements View.OnClickListener {
    private final Button positiveButton;
    private final Button negativeButton;
    // Set after the first answer so later clicks are ignored.
    private boolean locked;

    public ButtonsHolder(View itemView) {
        super(itemView);
        positiveButton = (Button) itemView.findViewById(R.id.btnPositive);
        negativeButton = (Button) itemView.findViewById(R.id.btnNegative);
    }

    @Override
    public void bind(AnswerGroup data) {
        if (data != null) {
            group = data;
            TextView questionView = (TextView) itemView.findViewById(R.id.questionName);
            // The question text is only set in display mode 1. Otherwise the TextView keeps
            // whatever it already shows.
            if (group.getDisplayMode() == 1) {
                questionView.setText(group.getName());
            }
            List<ActionRequest> actions = data.getOptions();
            // With fewer than two options no tags or listeners are set, so the buttons do nothing.
            // Options past the second are never shown.
            if (actions != null && actions.size() >= 2) {
                positiveButton.setTag(actions.get(0));
                positiveButton.setOnClickListener(this);
                negativeButton.setTag(actions.get(1));
                negativeButton.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Nothing happens while locked, before a bind, or when no callback is set.
        if (!locked && group != null) {
            if (callback != null) {
                Object tag = v.getTag();
                int id = v.getId();
                switch (id) {
                    case R.id.btnNegative:
                        negativeButton.setTextColor(Color.WHITE);
                        // Only the pressed button's background changes. The other button just gets
                        // black text.
                        negativeButton.setBackgroundDrawable(v.getContext().getResources().getDrawable(R.drawable.positive_round_btn));
                        positiveButton.setTextColor(Color.BLACK);
                        break;
                    case R.id.btnPositive:
                        positiveButton.setTextColor(Color.WHITE);
                        positiveButton.setBackgroundDrawable(v.getContext().getResources().getDrawable(R.drawable.positive_round_btn));
                        negativeButton.setTextColor(Color.BLACK);
                        break;
                    default:
                        break;
                }
                // The styling above runs even if the tag is missing, but locking and answering
                // only happen for an ActionRequest tag.
                if (tag instanceof ActionRequest) {
                    ActionRequest actionRequest = (ActionRequest) tag;
                    locked = true;
                    group.setAnswer(actionRequest);
                    callback.onOptionSelected(group, actionRequest, true);
                }
            }
        }
    }
}
