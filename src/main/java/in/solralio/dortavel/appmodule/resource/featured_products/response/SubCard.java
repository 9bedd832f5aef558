/*
 * Models a sub card inside a HomeCard, parsed by Gson from short keys: an id, three message lines,
 * an action, an image name, a sub card type, tracking points, a string map of extra data and a
 * tracking event name. The type is SUB_CARD_TYPE_NORMAL (101) by default and
 * SUB_CARD_TYPE_ORDER_STATUS (102) for order status. All fields round-trip through a Parcel in a
 * fixed order shared by writeToParcel and the Parcel constructor, and the map goes through the
 * inherited readMap and writeMap helpers.
 */
package in.solralio.dortavel.appmodule.resource.featured_products.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SubCard extends AMBaseResponse implements Parcelable {

    public static final int SUB_CARD_TYPE_NORMAL = 101;

    public static final int SUB_CARD_TYPE_ORDER_STATUS = 102;

    @SerializedName("sci")
    private String subCardId;

    @SerializedName("l1")
    private String messageLine1;

    @SerializedName("l2")
    private String messageLine2;

    @SerializedName("l3")
    private String messageLine3;

    @SerializedName("a")
    private ActionResponse actionResponse;

    @SerializedName("in")
    private String imageName;

    /**
     * The initializer runs in every constructor. SubCard(int) and the Parcel constructor then
     * overwrite it, so only a Gson-built card without sct keeps 101.
     */
    @SerializedName("sct")
    private int subCardType = SUB_CARD_TYPE_NORMAL;

    @SerializedName("tp")
    private ArrayList<TrackingPoint> trackingPoints;

    @SerializedName("ed")
    private Map<String, String> extraData;

    /**
     * Package-private like HomeCard's field, but read from key sten rather than ten.
     */
    @SerializedName("sten")
    String trackingEventName;

    /**
     * Sets only the type, for cards built on the device; all other fields stay null.
     */
    public SubCard(int pSubCardType) {
        subCardType = pSubCardType;
    }

    /**
     * Used by Gson so that the field initializers run and a missing type stays normal.
     */
    private SubCard() {
    }

    protected SubCard(Parcel in) {
        subCardId = in.readString();
        messageLine1 = in.readString();
        messageLine2 = in.readString();
        messageLine3 = in.readString();
        actionResponse = in.readParcelable(ActionResponse.class.getClassLoader());
        imageName = in.readString();
        subCardType = in.readInt();
        // TrackingPoint.CREATOR must match how writeTypedList wrote each point; a null list reads
        // back as null.
        trackingPoints = in.createTypedArrayList(TrackingPoint.CREATOR);
        // The map is created before readMap, so extraData is non-null after unparceling even if it
        // was null when written.
        extraData = new HashMap<>();
        readMap(in, extraData);
        trackingEventName = in.readString();
    }

    public static final Creator<SubCard> CREATOR = new Creator<SubCard>() {
        @Override
        public SubCard createFromParcel(Parcel in) {
            return new SubCard(in);
        }

        @Override
        public SubCard[] newArray(int size) {
            return new SubCard[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subCardId);
        dest.writeString(messageLine1);
        dest.writeString(messageLine2);
        dest.writeString(messageLine3);
        dest.writeParcelable(actionResponse, flags);
        dest.writeString(imageName);
        dest.writeInt(subCardType);
        // Typed list, then map, then event name: the same sequence the Parcel constructor reads.
        dest.writeTypedList(trackingPoints);
        writeMap(dest, extraData);
        dest.writeString(trackingEventName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean isValid(String pAuthToken, boolean isForcedLoggedIn) {
        return true;
    }

    /**
     * Both static accessors return the values of the two constants above.
     */
    public static int getSubCardTypeNormal() {
        return SUB_CARD_TYPE_NORMAL;
    }

    public static int getSubCardTypeOrderStatus() {
        return SUB_CARD_TYPE_ORDER_STATUS;
    }

    public String getSubCardId() {
        return subCardId;
    }

    public String getMessageLine1() {
        return messageLine1;
    }

    public String getMessageLine2() {
        return messageLine2;
    }

    public String getMessageLine3() {
        return messageLine3;
    }

    public ActionResponse getActionResponse() {
        return actionResponse;
    }

    public String getImageName() {
        return imageName;
    }

    public int getSubCardType() {
        return subCardType;
    }

    public ArrayList<TrackingPoint> getTrackingPoints() {
        return trackingPoints;
    }

    public Map<String, String> getExtraData() {
        return extraData;
    }

    public String getTrackingEventName() {
        return trackingEventName;
    }

}
