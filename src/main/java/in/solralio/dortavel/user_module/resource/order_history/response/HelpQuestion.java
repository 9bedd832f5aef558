/*
 * Holds one help question that Gson fills from short keys, and is Parcelable so
 * HelpQuestionListResponse can carry it between components. It also holds an expand flag set by
 * callers. That flag is kept out of the parcel, so only the four server fields survive being
 * parcelled.
 */
package in.solralio.dortavel.user_module.resource.order_history.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.api.client.util.InputValidator;
import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class HelpQuestion extends UMBaseResponse implements Parcelable {

    @SerializedName("t")
    private String title;
    @SerializedName("h")
    private String header;
    @SerializedName("i")
    private String id;
    @SerializedName("tg")
    private String tag;

    /**
     * This field has no SerializedName, so Gson maps it under its own name. It is not parcelled,
     * so a question rebuilt from a Parcel starts with isExpand set to false.
     */
    private boolean isExpand;

    /**
     * Reads title, header, id and tag in the same order writeToParcel writes them.
     */
    protected HelpQuestion(Parcel in) {
        title = in.readString();
        header = in.readString();
        id = in.readString();
        tag = in.readString();
    }

    public static final Creator<HelpQuestion> CREATOR = new Creator<HelpQuestion>() {
        @Override
        public HelpQuestion createFromParcel(Parcel in) {
            return new HelpQuestion(in);
        }

        @Override
        public HelpQuestion[] newArray(int size) {
            return new HelpQuestion[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getHeader() {
        return header;
    }

    public String getId() {
        return id;
    }

    /**
     * Valid only when InputValidator.isBlank reports neither title nor header as blank; id and tag
     * are not checked.
     */
    @Override
    public boolean isValid(String TKN, boolean check) {
        return !InputValidator.isBlank(title) && !InputValidator.isBlank(header);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(header);
        out.writeString(id);
        out.writeString(tag);
    }

    public void setExpand(boolean value) {
        this.isExpand = value;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public String getTag() {
        return tag;
    }
}
