/*
 * A profile response type that carries no fields. Its Parcel constructor reads nothing and
 * writeToParcel writes nothing, so a parceled instance comes back empty. isValid returns false for
 * every input. It extends the raw ProfileBaseResponse type, without the self-type argument the
 * other responses pass.
 */
package in.solralio.dortavel.user_module.profile.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileResponse extends ProfileBaseResponse implements Parcelable {

    protected ProfileResponse(Parcel in) {
    }

    @Override
    public boolean isValid(String version, boolean checkStatus) {
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProfileResponse> CREATOR = new Creator<ProfileResponse>() {
        @Override
        public ProfileResponse createFromParcel(Parcel source) {
            return new ProfileResponse(source);
        }

        @Override
        public ProfileResponse[] newArray(int size) {
            return new ProfileResponse[size];
        }
    };
}
