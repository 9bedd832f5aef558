/*
 * Renders the collapsed summary row of a question. If an option is already selected, bind copies
 * that option's image fields onto the group and reports the option to the listener with the false
 * flag. The row shows either the plain title or the name together with the selected option's text.
 * Tapping the row opens a SpinnerDialog on the same group and listener, so a choice made there is
 * reported through the same ItemClickListener.
 */
package in.solralio.dortavel.calculator.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import java.util.List;

import in.solralio.dortavel.calculator.listener.ItemClickListener;
import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.AnswerGroup;
import in.solralio.dortavel.calculator.ui.QuestionViewHolder;
import in.solralio.dortavel.calculator.ui.SpinnerDialog;
import in.solralio.dortavel.util.ImageUrls;
import in.solralio.dortavel.util.image.ImageLoader;

public class QuestionSummaryHolder extends QuestionViewHolder implements View.OnClickListener {
    /**
     * Shared with the SpinnerDialog opened on tap and used for the restore report in bind.
     */
    private ItemClickListener listener;
    private ImageView icon;
    private TextView titleText;
    private View selectedLayout;
    private TextView nameText;
    private TextView selectedOptionText;

    public QuestionSummaryHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(this);
        icon = (ImageView) itemView.findViewById(R.id.questionIcon);
        titleText = (TextView) itemView.findViewById(R.id.questionTitle);
        selectedLayout = itemView.findViewById(R.id.layoutSelected);
        nameText = (TextView) itemView.findViewById(R.id.questionName);
        selectedOptionText = (TextView) itemView.findViewById(R.id.selectedOption);
    }

    public ImageView getIcon() {
        return icon;
    }

    public TextView getTitleText() {
        return titleText;
    }

    public View getSelectedLayout() {
        return selectedLayout;
    }

    public TextView getNameText() {
        return nameText;
    }

    public TextView getSelectedOptionText() {
        return selectedOptionText;
    }

    @Override
    public void bind(AnswerGroup data) {
        if (data != null) {
            group = data;
            List<ActionRequest> actionRequests = group.getSelectedOptions();
            if (actionRequests != null && actionRequests.size() > 0) {
                ActionRequest action = actionRequests.get(0);
                // The group's image is overwritten with the selected option's image, so the
                // thumbnail below shows the chosen option rather than the question's own image.
                group.setImageName(action.getImageName());
                group.setImagePath(action.getImagePath());
                group.setImageType(action.getImageType());
                if (listener != null) {
                    // The false flag marks this as a report of an existing selection during bind,
                    // unlike the true flag SpinnerDialog sends on a tap.
                    listener.onOptionSelected(group, action, false);
                }
            }
            // The thumb is only loaded for a known image and a non-blank URL. Otherwise the icon
            // is not touched here.
            if (ImageUrls.hasImage(data.getImageName(), data.getImagePath(), data.getImageType())) {
                String thumbUrl = ImageUrls.getImageUrl(context, data.getImageName(), data.getImagePath(), data.getImageType(), "thumb");
                if (thumbUrl != null && thumbUrl.trim().length() > 0) {
                    ImageLoader.loadUrl(thumbUrl).showPlaceholder(R.mipmap.empty_image).intoView(getIcon());
                }
            }
            // With a selection, the title is hidden and the name and selected option's name are
            // shown. Without one, only the title is shown.
            if (data.getSelectedOptions() != null && !data.getSelectedOptions().isEmpty()) {
                getSelectedLayout().setVisibility(View.VISIBLE);
                getTitleText().setVisibility(View.GONE);
                ActionRequest option = data.getSelectedOptions().get(0);
                getNameText().setText(data.getName());
                getSelectedOptionText().setText(option.getName());
            } else {
                getSelectedLayout().setVisibility(View.GONE);
                getTitleText().setVisibility(View.VISIBLE);
                getTitleText().setText(data.getName());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The dialog edits group in place. The row itself is not rebound here.
        new SpinnerDialog(context, group, listener).show();
    }
}
