/*
 * Renders all of a question's options as rows inside the itemView, which must be a LinearLayout.
 * bind inflates one row per option, tags it with its ActionRequest, fills the thumbnail, name and
 * HTML description, and lets subclasses adjust each row through bindItem. Tapping a row sets its
 * option as the group's answer and reports it to the callback with the true flag.
 */
package in.solralio.dortavel.calculator.ui.holder;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solralio.dortavel.R;

import java.util.List;

import in.solralio.dortavel.calculator.helper.ListTagHandler;
import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.AnswerGroup;
import in.solralio.dortavel.calculator.ui.QuestionViewHolder;
import in.solralio.dortavel.util.ImageUrls;
import in.solralio.dortavel.util.image.ImageLoader;

public class VerticalListHolder extends QuestionViewHolder implements View.OnClickListener {
    public VerticalListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(AnswerGroup data) {
        if (data != null) {
            group = data;
            List<ActionRequest> actionRequests = data.getOptions();
            // getOptions must not be null. Rows are appended, and existing children of itemView
            // are not removed here.
            for (ActionRequest actionRequest : actionRequests) {
                // itemView is passed only for layout params. attachToRoot is false because the row
                // is added explicitly after it is filled.
                View row = LayoutInflater.from(context).inflate(R.layout.adapter_item_verticle_list, (ViewGroup) itemView, false);
                // Each inflated row's view id is cleared.
                row.setId(View.NO_ID);
                row.setOnClickListener(this);
                // The tag carries the option to onClick and to subclass handlers such as the long
                // press in HelpVerticalItemHolder.
                row.setTag(actionRequest);
                ImageView icon = (ImageView) row.findViewById(R.id.questionIcon);
                TextView nameText = (TextView) row.findViewById(R.id.questionName);
                TextView helpText = (TextView) row.findViewById(R.id.questionHelpText);
                // No hasImage check here. The icon is only made visible when the URL is non-empty,
                // and otherwise keeps its layout visibility.
                String thumb = ImageUrls.getImageUrl(context, actionRequest.getImageName(), actionRequest.getImagePath(), actionRequest.getImageType(), "thumb");
                if (!TextUtils.isEmpty(thumb)) {
                    icon.setVisibility(View.VISIBLE);
                    ImageLoader.loadUrl(thumb).showPlaceholder(R.mipmap.empty_image).intoView(icon);
                }
                nameText.setText(actionRequest.getName());
                if (actionRequest.getDescription() != null && !actionRequest.getDescription().trim().isEmpty()) {
                    helpText.setVisibility(View.VISIBLE);
                    // The description is parsed as HTML with ListTagHandler and then flattened to
                    // a trimmed plain string, so any styling spans are dropped.
                    helpText.setText(Html.fromHtml(actionRequest.getDescription(), null, new ListTagHandler()).toString().trim());
                } else {
                    helpText.setVisibility(View.GONE);
                }
                bindItem(row, actionRequest);
                ((LinearLayout) itemView).addView(row);
            }
        }
    }

    /**
     * Called for each row after its fields are set and before it is added to itemView. It does
     * nothing here.
     */
    protected void bindItem(View root, ActionRequest data) {

    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Ignored unless the view's tag is an ActionRequest and a callback is set.
        if (tag != null && tag instanceof ActionRequest && callback != null) {
            ActionRequest actionRequest = (ActionRequest) tag;
            group.setAnswer(actionRequest);
            callback.onOptionSelected(group, actionRequest, true);
        }
    }
}
