package in.solralio.dortavel.feedback;

/**
 * One chip of TagContainerLayout: a feedback tag option and whether the user has selected it.
 */
public class FeedbackTag {

    public interface OnTagClickListener {
        void onTagClick(int position, FeedbackTag tag);

        void onTagClick(int position, String text);
    }

    private final int tagId;
    private final String text;
    private boolean selected;

    FeedbackTag(int tagId, String text) {
        this.tagId = tagId;
        this.text = text;
    }

    public int getTagId() {
        return tagId;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void toggleSelected() {
        selected = !selected;
    }
}
