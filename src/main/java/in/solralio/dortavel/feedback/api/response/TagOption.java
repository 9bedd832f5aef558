package in.solralio.dortavel.feedback.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * A tag the user can pick for a star rating, with the number of users who picked it.
 */
public class TagOption {

    @SerializedName("tid")
    private int tagId;

    @SerializedName("msg")
    private String text;

    @SerializedName("cnt")
    private int count;

    public int getTagId() {
        return tagId;
    }

    public String getText() {
        return text;
    }

    public int getCount() {
        return count;
    }
}
