/*
 * Carries a list of profile cards, filled by Gson from the JSON key "cd", and lets the response
 * pass between Android components as a Parcelable. Only the card list is written to and read from
 * the parcel, in matching order.
 */
package in.solralio.dortavel.user_module.profile.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentOptionResponse extends ProfileBaseResponse<PaymentOptionResponse> implements Parcelable {
    public List<ProfileCard> getProfileCardList() {
        return profileCardList;
    }

    public void setProfileCardList(List<ProfileCard> profileCardList) {
        this.profileCardList = profileCardList;
    }



    @SerializedName("cd")
    private List<ProfileCard> profileCardList;

    protected PaymentOptionResponse(Parcel in) {
        // Must read exactly what writeToParcel writes; a list written as null comes back as null.
        profileCardList = in.createTypedArrayList(ProfileCard.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(profileCardList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentOptionResponse> CREATOR = new Creator<PaymentOptionResponse>() {
        @Override
        public PaymentOptionResponse createFromParcel(Parcel in) {
            return new PaymentOptionResponse(in);
        }

        @Override
        public PaymentOptionResponse[] newArray(int size) {
            return new PaymentOptionResponse[size];
        }
    };

    @Override
    public boolean isValid(String exBody, boolean audit) {
        // Accepts every response, whatever the body or audit flag.
        return true;
    }
}
