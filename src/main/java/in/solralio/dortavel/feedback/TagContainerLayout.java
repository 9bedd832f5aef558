package in.solralio.dortavel.feedback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.solralio.dortavel.feedback.api.response.TagOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the tag options of one star rating as selectable chips, one text view a tag.
 */
public class TagContainerLayout extends LinearLayout {

    private final List<FeedbackTag> tags = new ArrayList<>();
    private FeedbackTag.OnTagClickListener onTagClickListener;

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public List<FeedbackTag> getTags() {
        return tags;
    }

    public void setOnTagClickListener(FeedbackTag.OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void clearTags() {
        tags.clear();
        removeAllViews();
    }

    public void setTags(ArrayList<TagOption> tagOptions) {
        clearTags();
        if (tagOptions == null) {
            return;
        }
        for (TagOption option : tagOptions) {
            final FeedbackTag tag = new FeedbackTag(option.getTagId(), option.getText());
            final int position = tags.size();
            tags.add(tag);
            final TextView tagView = new TextView(getContext());
            tagView.setText(tag.getText());
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(position, tag);
                    }
                    v.setSelected(tag.isSelected());
                }
            });
            addView(tagView);
        }
    }
}
