/*
 * Renders a question as a single tappable card that toggles the group's first option in and out of
 * its selected list. bind shows either a thumbnail of the group's image or, without one, the first
 * option's name as help text. It picks the tick image from the selection state, shows the name in
 * display mode 1 and reports an existing selection with the false flag. onClick flips the
 * selection and reports it with the true flag. The card's look is not refreshed until bind runs
 * again.
 */
package in.solralio.dortavel.calculator.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import java.util.ArrayList;
import java.util.List;

import in.solralio.dortavel.calculator.listener.ItemClickListener;
import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.AnswerGroup;
import in.solralio.dortavel.calculator.ui.QuestionViewHolder;
import in.solralio.dortavel.util.ImageUrls;
import in.solralio.dortavel.util.image.ImageLoader;

public class SelectableOptionHolder extends QuestionViewHolder implements View.OnClickListener {
    private ImageView tickIcon;
    private ImageView thumbIcon;
    private TextView nameText;
    private TextView helpText;
    /**
     * Protected so subclasses such as HelpIconOptionHolder can show or hide it.
     */
    protected final ImageView helpIcon;
    protected ItemClickListener listener;
    /**
     * Only chooses which active tick image bind uses. It has no effect until the next bind.
     */
    private boolean selected;

    public SelectableOptionHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        this.itemView.setOnClickListener(this);
        tickIcon = (ImageView) itemView.findViewById(R.id.tick);
        thumbIcon = (ImageView) itemView.findViewById(R.id.ivQuestionIcon);
        helpIcon = (ImageView) itemView.findViewById(R.id.helpIcon);
        nameText = (TextView) itemView.findViewById(R.id.questionName);
        helpText = (TextView) itemView.findViewById(R.id.questionHelpText);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ImageView getTickIcon() {
        return tickIcon;
    }

    public TextView getNameText() {
        return nameText;
    }

    public TextView getHelpText() {
        return helpText;
    }

    public ImageView getThumbIcon() {
        return thumbIcon;
    }

    @Override
    public void bind(AnswerGroup data) {
        if (data != null) {
            group = data;
            // Stays null when hasImage is false, which sends the card down the help-text branch.
            String thumbUrl = null;
            if (ImageUrls.hasImage(group.getImageName(), group.getImagePath(), group.getImageType())) {
                thumbUrl = ImageUrls.getImageUrl(context, group.getImageName(), group.getImagePath(), group.getImageType(), "thumb");
            }
            if (TextUtils.isEmpty(thumbUrl)) {
                getThumbIcon().setVisibility(View.GONE);
                getHelpText().setVisibility(View.VISIBLE);
                List<ActionRequest> requestedSelections = data.getOptions();
                if (requestedSelections != null && !requestedSelections.isEmpty()) {
                    ActionRequest selection = requestedSelections.get(0);
                    // The help text shows the first option's name, not the group's name.
                    getHelpText().setText(selection.getName());
                } else {
                    // With no options the help text is cleared, so a recycled card does not keep
                    // old text.
                    getHelpText().setText(null);
                }
            } else {
                getThumbIcon().setVisibility(View.VISIBLE);
                getHelpText().setVisibility(View.GONE);
                ImageLoader.loadUrl(thumbUrl)
                        .showPlaceholder(R.mipmap.empty_image)
                        .intoView(getThumbIcon());
            }
            // Example: a selected list with one entry and selected true gives the inverted active
            // tick, and selected false gives the normal active tick. A null or empty list gives
            // the inactive tick whatever selected is.
            getTickIcon().setImageResource(hasOptions(data) ? (selected ? R.mipmap.inverted_tick_active_corner : R.mipmap.tick_active_corner) : R.mipmap.tick_inactive_corners);
            if (group.getDisplayMode() == 1) {
                getNameText().setVisibility(View.VISIBLE);
                getNameText().setText(group.getName());
            } else {
                getNameText().setVisibility(View.GONE);
            }
            List<ActionRequest> requestedSelections = group.getSelectedOptions();
            if (requestedSelections != null && requestedSelections.size() > 0) {
                if (listener != null) {
                    // Only the first selected option is reported, with the false flag.
                    listener.onOptionSelected(group, requestedSelections.get(0), false);
                }
            }

        }
    }

    private boolean hasOptions(AnswerGroup data) {
        // Checks the selected options, not the available ones.
        return data.getSelectedOptions() != null && !data.getSelectedOptions().isEmpty();
    }

    @Override
    public void onClick(View v) {
        // getOptions must not be null. An empty options list makes the click a no-op.
        if (listener != null && group != null && !group.getOptions().isEmpty()) {
            List<ActionRequest> mSelectedOptions = group.getSelectedOptions();
            ActionRequest data = group.getOptions().get(0);
            if (mSelectedOptions == null) {
                // A fresh list is not attached to group. The option added to it is then recorded
                // only through setAnswer.
                mSelectedOptions = new ArrayList<>();
            }
            // Toggle: an empty selection adds the first option and sets it as the answer. A
            // non-empty one is cleared and reported as null, without calling setAnswer.
            if (mSelectedOptions.isEmpty()) {
                mSelectedOptions.add(data);
                group.setAnswer(data);
                listener.onOptionSelected(group, data, true);
            } else {
                mSelectedOptions.clear();
                listener.onOptionSelected(group, null, true);
            }
        }
    }
}
