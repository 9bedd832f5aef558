/*
 * One city with a name and a pin code, parsed by Gson and passed between Android components as a
 * Parcelable.
 */
package in.solralio.dortavel.appmodule.resource.cities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

public class CityInfo extends AMBaseResponse implements Parcelable {

    @SerializedName("cn")
    private String cityName;

    @SerializedName("cp")
    private int cityPinCode;

    /**
     * Reads the name first and then the pin code, the same order writeToParcel writes them.
     */
    protected CityInfo(Parcel in) {
        cityName = in.readString();
        cityPinCode = in.readInt();
    }

    public static final Creator<CityInfo> CREATOR = new Creator<CityInfo>() {
        @Override
        public CityInfo createFromParcel(Parcel in) {
            return new CityInfo(in);
        }

        @Override
        public CityInfo[] newArray(int size) {
            return new CityInfo[size];
        }
    };

    public String getCityName() {
        return cityName;
    }
    public int getCityPinCode() {
        return cityPinCode;
    }

    @Override
    public boolean isValid(String className, boolean deepCheck) {
        // Needs a non-empty name and a positive pin code. For example, name "" with pin 560001
        // fails, and so does any name with pin 0.
        return cityName != null && cityName.length() > 0 && cityPinCode > 0;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityName);
        dest.writeInt(cityPinCode);
    }
}
