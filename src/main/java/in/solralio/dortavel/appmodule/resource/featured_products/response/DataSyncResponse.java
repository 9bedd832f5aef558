/*
 * Holds a sync type and a sync URL that are written to and read from a Parcel. writeToParcel
 * writes the int and then the string, and the Parcel constructor reads them in the same order.
 */
package in.solralio.dortavel.appmodule.resource.featured_products.response;

import android.os.Parcel;
import android.os.Parcelable;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

public class DataSyncResponse extends AMBaseResponse implements Parcelable {

    private int syncType;
    private String syncUrl;

    protected DataSyncResponse(Parcel in) {
        syncType = in.readInt();
        syncUrl = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel; newArray returns an array of nulls of the
     * given size.
     */
    public static final Creator<DataSyncResponse> CREATOR = new Creator<DataSyncResponse>() {
        @Override
        public DataSyncResponse createFromParcel(Parcel in) {
            return new DataSyncResponse(in);
        }

        @Override
        public DataSyncResponse[] newArray(int size) {
            return new DataSyncResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the read order in the Parcel constructor.
        dest.writeInt(syncType);
        dest.writeString(syncUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean isValid(String pAuthToken, boolean isForcedLoggedIn) {
        return true;
    }
}
