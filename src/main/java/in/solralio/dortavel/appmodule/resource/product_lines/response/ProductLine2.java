/*
 * Holds one product line entry (name, link, option id, position, image URL and info), filled by
 * Gson from short JSON keys and passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the six fields in the same order: name, link, optionId,
 * position, imageUrl, info. copy() builds a new instance through the setters, field by field, as
 * an alternative to the shallow clone().
 */
package in.solralio.dortavel.appmodule.resource.product_lines.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductLine2 implements Parcelable, Cloneable {
    @SerializedName("_n")
    private String name;
    @SerializedName("_l")
    private String link;
    @SerializedName("oid")
    private int optionId;
    @SerializedName("_p")
    private int position;
    @SerializedName("iu")
    protected String imageUrl;

    public void setName(String name) {
        this.name = name;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Declared after the accessors, but it is still the sixth field in the parcel order.
     */
    @SerializedName("in")
    private String info;

    /**
     * Android rebuilds instances from a Parcel through CREATOR, which hands the Parcel to the
     * protected constructor below.
     */
    public static final Creator<ProductLine2> CREATOR = new Creator<ProductLine2>() {
        @Override
        public ProductLine2 createFromParcel(Parcel in) {
            return new ProductLine2(in);
        }

        @Override
        public ProductLine2[] newArray(int size) {
            return new ProductLine2[size];
        }
    };

    /**
     * Object.clone copies each field reference as is; because it stays protected, only this
     * package and subclasses can call it.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public ProductLine2 copy() {
        ProductLine2 productElement = new ProductLine2();
        productElement.setName(this.name);
        productElement.setImageUrl(this.imageUrl);
        productElement.setInfo(this.info);
        productElement.setLink(this.link);
        productElement.setOptionId(this.optionId);
        productElement.setPosition(this.position);

        return productElement;
    }


    public ProductLine2() {

    }

    /**
     * Reads must follow the write order in writeToParcel exactly. Swapping two string reads
     * silently swaps their values, and mixing a string slot with an int slot corrupts every field
     * read after it.
     */
    protected ProductLine2(Parcel in) {
        name = in.readString();
        link = in.readString();
        optionId = in.readInt();
        position = in.readInt();
        imageUrl = in.readString();
        info = in.readString();
    }


    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public int getOptionId() {
        return optionId;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(link);
        dest.writeInt(optionId);
        dest.writeInt(position);
        dest.writeString(imageUrl);
        dest.writeString(info);
    }
}
