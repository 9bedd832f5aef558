/*
 * Shows a two-choice question as two buttons, each bound to one of the model's first two sorted
 * options. The constructor saves the layout's original label and button looks, and bind restores
 * them and tags the buttons with options. onClick highlights the tapped button, passes its option
 * to the model's replaceItems and notifies the listener.
 */
package in.solralio.dortavel.calculator.ui.holder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.model.CalculatorModel;
import in.solralio.dortavel.calculator.model.QuoteOption;
import in.solralio.dortavel.calculator.ui.CalculatorItemHolder;

import java.util.List;

public class TwoChoiceHolder extends CalculatorItemHolder implements View.OnClickListener {

    private final Button positiveButton;
    private final Button negativeButton;
    private boolean selected;
    /**
     * Captured once from the freshly inflated layout so that bind can restore the label and the
     * unchosen look after a recycled holder was changed.
     */
    private final CharSequence defaultQuestionName;
    private final ColorStateList defaultPositiveTextColors;
    private final ColorStateList defaultNegativeTextColors;
    private final Drawable defaultPositiveBackground;
    private final Drawable defaultNegativeBackground;

    public TwoChoiceHolder(View itemView) {
        super(itemView);
        positiveButton = itemView.findViewById(R.id.btnPositive);
        negativeButton = itemView.findViewById(R.id.btnNegative);
        defaultQuestionName = ((TextView) itemView.findViewById(R.id.questionName)).getText();
        defaultPositiveTextColors = positiveButton.getTextColors();
        defaultNegativeTextColors = negativeButton.getTextColors();
        defaultPositiveBackground = positiveButton.getBackground();
        defaultNegativeBackground = negativeButton.getBackground();
    }

    @Override
    public void bind(CalculatorModel model) {
        if (model == null) return;
        this.model = model;
        TextView questionName = itemView.findViewById(R.id.questionName);
        // Primary questions show the model's code as the label; others fall back to the text the
        // layout was inflated with.
        if (model.getPrimary()) {
            questionName.setText(model.getCode());
        } else {
            questionName.setText(defaultQuestionName);
        }
        // Both buttons start unchosen, as in the layout, so a recycled holder does not show the
        // choice tapped for an earlier question.
        positiveButton.setTextColor(defaultPositiveTextColors);
        positiveButton.setBackgroundDrawable(defaultPositiveBackground);
        negativeButton.setTextColor(defaultNegativeTextColors);
        negativeButton.setBackgroundDrawable(defaultNegativeBackground);

        List<QuoteOption> sortedItems = model.getSortedItems();

        // With fewer than two options, neither button has an option or a click handler, so taps do
        // nothing. Options beyond the second are never shown.
        if (sortedItems == null || sortedItems.size() < 2) {
            positiveButton.setTag(null);
            positiveButton.setOnClickListener(null);
            negativeButton.setTag(null);
            negativeButton.setOnClickListener(null);
            return;
        }
        // The first sorted option goes to the positive button and the second to the negative one;
        // for example, items [A, B, C] give positive A and negative B.
        positiveButton.setTag(sortedItems.get(0));
        positiveButton.setOnClickListener(this);

        negativeButton.setTag(sortedItems.get(1));
        negativeButton.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {

        if (model == null || listener == null) return;
        Object tag = v.getTag();
        // The tapped button gets positive_round_btn with white text, and the other gets
        // speaker_neg_round_btn with black text, until the next bind resets both.
        switch (v.getId()) {

            case R.id.btnPositive:
                positiveButton.setTextColor(Color.WHITE);
                positiveButton.setBackgroundDrawable(v.getContext().getResources().getDrawable(R.drawable.positive_round_btn));
                negativeButton.setBackgroundDrawable(v.getContext().getResources().getDrawable(R.drawable.speaker_neg_round_btn));
                negativeButton.setTextColor(Color.BLACK);
                break;

            case R.id.btnNegative:
                negativeButton.setTextColor(Color.WHITE);
                negativeButton.setBackgroundDrawable(v.getContext().getResources().getDrawable(R.drawable.positive_round_btn));
                positiveButton.setBackgroundDrawable(v.getContext().getResources().getDrawable(R.drawable.speaker_neg_round_btn));
                positiveButton.setTextColor(Color.BLACK);
                break;
        }
        // The option is passed to the model's replaceItems before the listener is called, so the
        // listener receives the model after that call.
        if (tag instanceof QuoteOption) {
            final QuoteOption quoteOption = (QuoteOption) tag;
            selected = true;
            this.model.replaceItems(quoteOption);
            listener.onOptionSelected(this.model, quoteOption, true);
        }


    }
}
