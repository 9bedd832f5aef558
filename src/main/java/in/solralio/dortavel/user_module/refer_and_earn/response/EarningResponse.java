/*
 * Holds one earning entry, filled by Gson from the JSON keys ct, tid and em, and lets it pass
 * through an Android Parcel. The Parcel constructor reads the same three values in the same order
 * that writeToParcel writes them: a long, then two strings. CREATOR rebuilds the entries,
 * including those inside ReferAndEarnResponse's typed list.
 */
package in.solralio.dortavel.user_module.refer_and_earn.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.common.api.BaseResponse;

public class EarningResponse extends BaseResponse implements Parcelable {

    @SerializedName("ct")
    private long createdTime;

    @SerializedName("tid")
    private String id;

    @SerializedName("em")
    private String message;

    public long getCreatedTime(){
        return createdTime;
    }
    public String getId() {
        return id;
    }


    public String getMessage() {
        return message;
    }

    public EarningResponse(Parcel in) {
        createdTime = in.readLong();
        id = in.readString();
        message = in.readString();
    }

    /**
     * Empty constructor for Gson, which sets the fields by reflection.
     */
    public EarningResponse() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order must match the Parcel constructor; a field added to one side only shifts
        // every later read.
        parcel.writeLong(createdTime);
        parcel.writeString(id);
        parcel.writeString(message);

    }

    public static final Parcelable.Creator<EarningResponse> CREATOR = new Creator<EarningResponse>() {
        @Override
        public EarningResponse createFromParcel(Parcel in) {
            return new EarningResponse(in);
        }

        @Override
        public EarningResponse[] newArray(int size) {
            return new EarningResponse[size];
        }
    };


}
