/*
 * Carries the refer screen's data, parsed by Gson from short JSON keys: a share message, a refer
 * code, two help texts, a share URL and the list of earnings. It also implements Parcelable.
 * writeToParcel writes the five strings and then the list, the protected Parcel constructor reads
 * them back in that order, and CREATOR is the entry point for rebuilding.
 */
package in.solralio.dortavel.user_module.refer_and_earn.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

import java.util.List;

public class ReferAndEarnResponse extends UMBaseResponse<ReferAndEarnResponse> implements Parcelable {

    @SerializedName("sm")
    private String shareMessage;

    @SerializedName("rc")
    private String referCode;

    @SerializedName("rht1")
    private String referHelpText;

    @SerializedName("rht2")
    private String referHelpText2;

    @SerializedName("su")
    private String shareUrl;

    @SerializedName("el")
    private List<EarningResponse> earningResponseList;

    public String getShareMessage() {
        return shareMessage;
    }

    public String getReferCode() {
        return referCode;
    }

    public List<EarningResponse> getEarningResponseList() {
        return earningResponseList;
    }

    protected ReferAndEarnResponse(Parcel in) {
        referCode = in.readString();
        referHelpText = in.readString();
        referHelpText2 = in.readString();
        shareMessage = in.readString();
        shareUrl = in.readString();
        // writeTypedList writes -1 for a null list and createTypedArrayList returns null on -1, so
        // a missing el list stays null after the round trip rather than becoming empty.
        earningResponseList = in.createTypedArrayList(EarningResponse.CREATOR);
    }

    @Override
    public boolean isValid(String apiName, boolean isOnline) {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(referCode);
        parcel.writeString(referHelpText);
        parcel.writeString(referHelpText2);
        parcel.writeString(shareMessage);
        parcel.writeString(shareUrl);
        parcel.writeTypedList(earningResponseList);
    }

    public static final Parcelable.Creator<ReferAndEarnResponse> CREATOR = new Creator<ReferAndEarnResponse>() {
        @Override
        public ReferAndEarnResponse createFromParcel(Parcel in) {
            return new ReferAndEarnResponse(in);
        }

        @Override
        public ReferAndEarnResponse[] newArray(int size) {
            return new ReferAndEarnResponse[size];
        }
    };


    public String getReferHelpText() {
        return referHelpText;
    }
    public String getReferHelpText2() {
        return referHelpText2;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
