/*
 * Wraps the parsed city list and lets it move between Android components as a Parcelable. It
 * writes only the list and rebuilds each entry through CityInfo.CREATOR.
 */
package in.solralio.dortavel.appmodule.resource.cities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

import java.util.ArrayList;

public class CityResponse extends AMBaseResponse<CityResponse> implements Parcelable {

    @SerializedName("dt")
    private ArrayList<CityInfo> cityInfoList;

    /**
     * Kept next to the Parcel constructor so an instance can be made without a parcel.
     */
    public CityResponse() {
    }

    protected CityResponse(Parcel in) {
        cityInfoList = in.createTypedArrayList(CityInfo.CREATOR);
    }

    public static final Creator<CityResponse> CREATOR = new Creator<CityResponse>() {
        @Override
        public CityResponse createFromParcel(Parcel in) {
            return new CityResponse(in);
        }

        @Override
        public CityResponse[] newArray(int size) {
            return new CityResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the city list is written, and the Parcel constructor reads back just that list, so
        // both sides must change together.
        dest.writeTypedList(cityInfoList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<CityInfo> getCityInfoList() {
        return cityInfoList;
    }

    @Override
    public boolean isValid(String className, boolean deepCheck) {
        // A null list fails, but an empty list passes.
        return cityInfoList != null;
    }
}
