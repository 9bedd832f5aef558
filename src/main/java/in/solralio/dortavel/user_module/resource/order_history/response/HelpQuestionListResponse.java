/*
 * Holds the help-question response: whether the chat and call options apply, their button labels
 * and delay times, and the list of questions. It is Parcelable as a whole. The nested questions
 * are written with writeTypedList and rebuilt through HelpQuestion.CREATOR, so the element type on
 * both sides must stay HelpQuestion.
 */
package in.solralio.dortavel.user_module.resource.order_history.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

import java.util.List;

public class HelpQuestionListResponse extends UMBaseResponse<HelpQuestionListResponse> implements Parcelable {

    /**
     * The flags from "icbv" and "icv" default to false when the keys are absent.
     */
    @SerializedName("icbv")
    private boolean isChat;

    @SerializedName("icv")
    private boolean isCall;

    @SerializedName("cbl")
    private String chatButtonLabel;

    @SerializedName("cal")
    private String callButtonLabel;

    /**
     * The delay times from "cbdt" and "cdt" default to 0 when the keys are absent.
     */
    @SerializedName("cbdt")
    private long chatDelayTime;

    @SerializedName("cdt")
    private long callDelayTime;

    @SerializedName("dt")
    private List<HelpQuestion> helpQuestions;

    /**
     * Each boolean comes back from a byte, where any nonzero value means true. Fields are read in
     * the order writeToParcel writes them.
     */
    protected HelpQuestionListResponse(Parcel in) {
        isChat = in.readByte() != 0;
        isCall = in.readByte() != 0;
        chatButtonLabel = in.readString();
        callButtonLabel = in.readString();
        chatDelayTime = in.readLong();
        callDelayTime = in.readLong();
        // Returns null if a null list was written, so getHelpQuestions can give null after a round
        // trip just as after parsing a body with no "dt".
        helpQuestions = in.createTypedArrayList(HelpQuestion.CREATOR);
    }

    public static final Creator<HelpQuestionListResponse> CREATOR = new Creator<HelpQuestionListResponse>() {
        @Override
        public HelpQuestionListResponse createFromParcel(Parcel in) {
            return new HelpQuestionListResponse(in);
        }

        @Override
        public HelpQuestionListResponse[] newArray(int size) {
            return new HelpQuestionListResponse[size];
        }
    };

    public boolean isChat() {
        return isChat;
    }

    public boolean isCall() {
        return isCall;
    }

    public String getChatButtonLabel() {
        return chatButtonLabel;
    }

    public String getCallButtonLabel() {
        return callButtonLabel;
    }

    public long getChatDelayTime() {
        return chatDelayTime;
    }

    public long getCallDelayTime() {
        return callDelayTime;
    }

    public List<HelpQuestion> getHelpQuestions() {
        return helpQuestions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Booleans are stored as one byte each: 1 for true and 0 for false.
        out.writeByte((byte) (isChat ? 1 : 0));
        out.writeByte((byte) (isCall ? 1 : 0));
        out.writeString(chatButtonLabel);
        out.writeString(callButtonLabel);
        out.writeLong(chatDelayTime);
        out.writeLong(callDelayTime);
        // Writes each question through HelpQuestion.writeToParcel, so the expand state of each
        // question is not kept.
        out.writeTypedList(helpQuestions);
    }

    /**
     * Accepts every response, including one with no questions and both options off.
     */
    @Override
    public boolean isValid(String TKN, boolean check) {
        return true;
    }
}
