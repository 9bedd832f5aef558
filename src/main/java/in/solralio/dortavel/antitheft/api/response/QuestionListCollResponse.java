/*
 * A security question entry that also serves as a collection of such entries. It is read from JSON
 * and passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the same four values in the same order (id, question, answer, then the nested list),
 * because a Parcel is read by position.
 */
package in.solralio.dortavel.antitheft.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.api.client.util.ValidationUtils;

public class QuestionListCollResponse extends ATBaseCollectionResponse<QuestionListCollResponse> implements Parcelable {

    @SerializedName("qi")
    private int questionId;

    @SerializedName("qn")
    private String question;

    /**
     * Starts as an empty string, and Gson keeps that default through the no-arg constructor when
     * "ar" is missing.
     */
    @SerializedName("ar")
    private String answer = "";

    public QuestionListCollResponse() {

    }

    protected QuestionListCollResponse(Parcel in) {
        questionId = in.readInt();
        question = in.readString();
        answer = in.readString();
        // Each nested element is rebuilt through CREATOR, so this same constructor runs
        // recursively.
        data = in.createTypedArrayList(QuestionListCollResponse.CREATOR);
    }

    public static final Creator<QuestionListCollResponse> CREATOR = new Creator<QuestionListCollResponse>() {
        @Override
        public QuestionListCollResponse createFromParcel(Parcel in) {
            return new QuestionListCollResponse(in);
        }

        @Override
        public QuestionListCollResponse[] newArray(int size) {
            return new QuestionListCollResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(questionId);
        dest.writeString(question);
        dest.writeString(answer);
        // getData() substitutes an empty list for null, so the written list is never null and
        // reads back as an empty list.
        dest.writeTypedList(getData());
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    @Override
    public boolean isValid(String s) {
        // Passes for a wrapper with any non-null data, or for a single entry with a positive id
        // and a non-empty question. For example, id 0 with null data fails.
        return data != null || (questionId > 0 && !ValidationUtils.isEmpty(question));
    }
}
