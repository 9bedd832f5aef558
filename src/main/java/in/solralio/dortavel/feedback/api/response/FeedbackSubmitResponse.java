package in.solralio.dortavel.feedback.api.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

/**
 * Answer to a submitted rating: status 1 when it was kept.
 */
public class FeedbackSubmitResponse extends UMBaseResponse<FeedbackSubmitResponse> {

    @SerializedName("_s")
    private int statusCode;

    @SerializedName("_t")
    private String title;

    public int getStatusCode() {
        return statusCode;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean isValid(String statusCode, boolean isOffline) {
        return true;
    }
}
