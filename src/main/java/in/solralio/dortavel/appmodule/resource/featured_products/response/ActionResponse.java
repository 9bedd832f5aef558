/*
 * Holds an action as a type string (key at) and a string-to-string data map (key ad). Both are
 * filled by Gson or the constructor and can be changed through setters. It is Parcelable:
 * writeToParcel writes the type and then the map, and the Parcel constructor reads them back in
 * that order into a fresh HashMap through the inherited readMap and writeMap helpers.
 */
package in.solralio.dortavel.appmodule.resource.featured_products.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

import java.util.HashMap;
import java.util.Map;

public class ActionResponse extends AMBaseResponse implements Parcelable {

    @SerializedName("at")
    private String actionType;

    @SerializedName("ad")
    private Map<String, String> actionData;

    public ActionResponse(String pActionType, Map<String, String> pActionData) {
        actionType = pActionType;
        actionData = pActionData;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setActionData(Map<String, String> actionData) {
        this.actionData = actionData;
    }

    public String getActionType() {
        return actionType;
    }

    public Map<String, String> getActionData() {
        return actionData;
    }

    protected ActionResponse(Parcel in) {
        actionType = in.readString();
        // The map is created before reading, so after unparceling actionData is non-null even if
        // it was null when written.
        actionData = new HashMap<>();
        readMap(in, actionData);
    }

    public static final Creator<ActionResponse> CREATOR = new Creator<ActionResponse>() {
        @Override
        public ActionResponse createFromParcel(Parcel in) {
            return new ActionResponse(in);
        }

        @Override
        public ActionResponse[] newArray(int size) {
            return new ActionResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must mirror the Parcel constructor; swapping the two calls would read map
        // data as the type string.
        dest.writeString(actionType);
        writeMap(dest, actionData);
    }

    @Override
    public boolean isValid(String pAuthToken, boolean isForcedLoggedIn) {
        return true;
    }
}
