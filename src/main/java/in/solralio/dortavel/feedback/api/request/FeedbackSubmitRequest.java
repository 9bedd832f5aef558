package in.solralio.dortavel.feedback.api.request;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

import java.util.ArrayList;

/**
 * The rating of an order: stars, the ids of the chosen tags and the typed comment.
 */
public class FeedbackSubmitRequest extends UMBaseRequest {

    @Expose
    @SerializedName("to")
    private String feedbackToken;
    @Expose
    @SerializedName("sid")
    private int rating;
    @Expose
    @SerializedName("stid")
    private ArrayList<Integer> tagIds;
    @Expose
    @SerializedName("cmt")
    private String comment;

    public FeedbackSubmitRequest(String feedbackToken, int rating, ArrayList<Integer> tagIds, String comment) {
        this.feedbackToken = feedbackToken;
        this.rating = rating;
        this.tagIds = tagIds;
        this.comment = comment;
    }

    // JSON of the @Expose fields only, sent as a single form field
    public String getData() {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(this);
    }

    @Override
    public boolean isValid(String authToken) {
        return !TextUtils.isEmpty(feedbackToken);
    }
}
