package in.solralio.dortavel.feedback.api.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

import java.util.ArrayList;

/**
 * The rating form of an order: its title and, per star count, the question and the tags offered.
 */
public class FeedbackGetResponse extends UMBaseResponse<FeedbackGetResponse> {

    @SerializedName("_s")
    private int statusCode;

    @SerializedName("_t")
    private String title;

    @SerializedName("sl")
    private ArrayList<FeedbackStar> starList;

    public int getStatusCode() {
        return statusCode;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<FeedbackStar> getStarList() {
        return starList;
    }

    @Override
    public boolean isValid(String statusCode, boolean isOffline) {
        return true;
    }

    public static class FeedbackStar {

        @SerializedName("sqt")
        private String questionTitle;

        @SerializedName("sq")
        private String question;

        @SerializedName("stl")
        private ArrayList<TagOption> tagOptions;

        public String getQuestionTitle() {
            return questionTitle;
        }

        public String getQuestion() {
            return question;
        }

        public ArrayList<TagOption> getTagOptions() {
            return tagOptions;
        }
    }
}
