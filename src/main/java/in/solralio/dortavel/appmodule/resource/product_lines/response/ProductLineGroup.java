/*
 * Describes one group of product lines: id, name, active and inactive image, and sort order. Gson
 * reads it from short JSON keys, and it implements Parcelable so it can be passed between Android
 * components. The parcel constructor and writeToParcel must handle the fields in the same order
 * and with the same types (int, three strings, int), or the fields read back come out shifted.
 */
package in.solralio.dortavel.appmodule.resource.product_lines.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

public class ProductLineGroup extends AMBaseResponse implements Parcelable {

    @SerializedName("plgi")
    private int plGroupId;
    @SerializedName("plgn")
    private String plGroupName;
    @SerializedName("plgin")
    private String plGroupImage;
    @SerializedName("plgian")
    private String plGroupInactiveImage;
    @SerializedName("plgso")
    private int plGroupOrder;


    /**
     * Only used through CREATOR; it reads fields in exactly the order writeToParcel writes them.
     */
    protected ProductLineGroup(Parcel in) {
        plGroupId = in.readInt();
        plGroupName = in.readString();
        plGroupImage = in.readString();
        plGroupInactiveImage = in.readString();
        plGroupOrder = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(plGroupId);
        dest.writeString(plGroupName);
        dest.writeString(plGroupImage);
        dest.writeString(plGroupInactiveImage);
        dest.writeInt(plGroupOrder);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<ProductLineGroup> CREATOR = new Creator<ProductLineGroup>() {
        @Override
        public ProductLineGroup createFromParcel(Parcel in) {
            return new ProductLineGroup(in);
        }

        @Override
        public ProductLineGroup[] newArray(int size) {
            return new ProductLineGroup[size];
        }
    };

    public int getPlGroupId() {
        return plGroupId;
    }

    public String getPlGroupName() {
        return plGroupName;
    }

    public String getPlGroupImage() {
        return plGroupImage;
    }

    public String getPlGroupInactiveImage() {
        return plGroupInactiveImage;
    }

    public int getPlGroupOrder() {
        return plGroupOrder;
    }

    @Override
    public int describeContents() {
        // Zero because the object holds only primitives and strings, with no file descriptors.
        return 0;
    }


}
