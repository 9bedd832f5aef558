package in.solralio.dortavel.warranty.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.resource.featured_products.response.TrackingPoint;

import java.util.ArrayList;

/**
 * A device under warranty as the warranty screens show it: title, four info lines, image, the
 * text under it, its parts that a claim can name, whether a claim is open (claim status 1) and
 * the claim's tracking points.
 */
public class DeviceDetail implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("t")
    private String title;

    @SerializedName("l1")
    private String infoLine1;

    @SerializedName("l2")
    private String infoLine2;

    @SerializedName("l3")
    private String infoLine3;

    @SerializedName("l4")
    private String infoLine4;

    @SerializedName("iu")
    private String imageUrl;

    @SerializedName("bt")
    private String bottomText;

    @SerializedName("cs")
    private int claimStatus;

    @SerializedName("cl")
    private ArrayList<WarrantyComponent> components;

    @SerializedName("tp")
    private ArrayList<TrackingPoint> trackingPoints;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getInfoLine1() {
        return infoLine1;
    }

    public String getInfoLine2() {
        return infoLine2;
    }

    public String getInfoLine3() {
        return infoLine3;
    }

    public String getInfoLine4() {
        return infoLine4;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBottomText() {
        return bottomText;
    }

    public int getClaimStatus() {
        return claimStatus;
    }

    public ArrayList<WarrantyComponent> getComponents() {
        return components;
    }

    public ArrayList<TrackingPoint> getTrackingPoints() {
        return trackingPoints;
    }

    protected DeviceDetail(Parcel in) {
        id = in.readInt();
        title = in.readString();
        infoLine1 = in.readString();
        infoLine2 = in.readString();
        infoLine3 = in.readString();
        infoLine4 = in.readString();
        imageUrl = in.readString();
        bottomText = in.readString();
        claimStatus = in.readInt();
        components = in.createTypedArrayList(WarrantyComponent.CREATOR);
        trackingPoints = in.createTypedArrayList(TrackingPoint.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(infoLine1);
        dest.writeString(infoLine2);
        dest.writeString(infoLine3);
        dest.writeString(infoLine4);
        dest.writeString(imageUrl);
        dest.writeString(bottomText);
        dest.writeInt(claimStatus);
        dest.writeTypedList(components);
        dest.writeTypedList(trackingPoints);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeviceDetail> CREATOR = new Creator<DeviceDetail>() {
        @Override
        public DeviceDetail createFromParcel(Parcel in) {
            return new DeviceDetail(in);
        }

        @Override
        public DeviceDetail[] newArray(int size) {
            return new DeviceDetail[size];
        }
    };
}
