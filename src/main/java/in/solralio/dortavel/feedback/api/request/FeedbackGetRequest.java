package in.solralio.dortavel.feedback.api.request;

import android.text.TextUtils;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

/**
 * Asks for the rating form of the order that the feedback token names.
 */
public class FeedbackGetRequest extends UMBaseRequest {

    private String feedbackToken;

    public FeedbackGetRequest(String feedbackToken) {
        this.feedbackToken = feedbackToken;
    }

    public String getFeedbackToken() {
        return feedbackToken;
    }

    @Override
    public boolean isValid(String authToken) {
        return !TextUtils.isEmpty(feedbackToken);
    }
}
