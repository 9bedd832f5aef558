/*
 * Models one product line as Gson reads it from JSON and as it is passed between Android
 * components through a Parcel. A line can nest further lines in itemList, so a whole tree of lines
 * round-trips through the Parcel constructor and writeToParcel, which read and write the fields in
 * one fixed order. Lines sort by priority through compareTo, and addItemList lets code build a
 * group line by hand.
 */
package in.solralio.dortavel.appmodule.resource.product_lines.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

import java.util.ArrayList;
import java.util.List;

public class ProductLine extends AMBaseResponse implements Parcelable, Comparable<ProductLine> {

    @SerializedName(value = "pli")
    private int productLineId;
    @SerializedName(value = "pln")
    private String productLineName;
    @SerializedName(value = "iu")
    protected String imageUri;
    @SerializedName(value = "in")
    private String imageName;
    @SerializedName(value = "pt")
    private String productLineTitle;
    /**
     * No SerializedName here, so Gson matches this field and isActive under the key it derives
     * from the Java field name; both still travel through the Parcel.
     */
    private String productLineImageURL;
    /**
     * Starts as 1; setIsActive and setActive both write this same field.
     */
    private byte isActive = 1;

    @SerializedName(value = "dc")
    private byte defaultCalc = 0;
    @SerializedName(value = "lt")
    private byte layoutType;

    /**
     * Child lines of the same type; null until the JSON supplies sct or addItemList first runs.
     */
    @SerializedName(value = "sct")
    private List<ProductLine> itemList;
    @SerializedName(value = "pr")
    private int priority;
    @SerializedName(value = "plg")
    private ProductLineGroup productLineGroup;
    @SerializedName(value = "plian")
    private String plInactiveImageName;

    /**
     * The line Gson builds from JSON: the field defaults (isActive 1) hold for keys it lacks.
     */
    public ProductLine() {
    }

    /**
     * A line standing for a product line group; the group's members are added with addItemList.
     */
    public ProductLine(int productLineId, String productLineName) {
        this.productLineId = productLineId;
        this.productLineName = productLineName;
    }



    @Override
    public boolean isValid(String mode, boolean isReponse) {
        return true;
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them, since a Parcel carries no
     * field names; a reordered or skipped read shifts every later value.
     */
    protected ProductLine(Parcel in) {
        productLineId = in.readInt();
        productLineName = in.readString();
        imageUri = in.readString();
        imageName = in.readString();
        productLineTitle = in.readString();
        productLineImageURL = in.readString();
        isActive = in.readByte();
        defaultCalc = in.readByte();
        layoutType = in.readByte();
        // Reads child lines with this class's own CREATOR, recursing for each child; a list
        // written as null by writeTypedList comes back as null, not empty.
        itemList = in.createTypedArrayList(CREATOR);
        this.priority = in.readInt();
        // ProductLineGroup is itself Parcelable; its class loader is passed so the nested object
        // can be rebuilt.
        productLineGroup = in.readParcelable(ProductLineGroup.class.getClassLoader());
        plInactiveImageName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(productLineId);
        dest.writeString(productLineName);
        dest.writeString(imageUri);
        dest.writeString(imageName);
        dest.writeString(productLineTitle);
        dest.writeString(productLineImageURL);
        dest.writeByte(isActive);
        dest.writeByte(defaultCalc);
        dest.writeByte(layoutType);
        // Writes children recursively through their own writeToParcel; the element count goes
        // first, -1 for a null list.
        dest.writeTypedList(itemList);
        dest.writeInt(this.priority);
        dest.writeParcelable(productLineGroup, flags);
        dest.writeString(plInactiveImageName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductLine> CREATOR = new Parcelable.Creator<ProductLine>() {
        @Override
        public ProductLine createFromParcel(Parcel in) {
            return new ProductLine(in);
        }

        @Override
        public ProductLine[] newArray(int size) {
            return new ProductLine[size];
        }
    };

    public int getProductLineId() {
        return productLineId;
    }

    public void setProductLineId(int productLineId) {
        this.productLineId = productLineId;
    }

    public String getProductLineName() {
        return productLineName;
    }

    public void setProductLineName(String productLineName) {
        this.productLineName = productLineName;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getImageName() {
        return imageName;
    }

    public String getProductLineTitle() {
        return productLineTitle;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getProductLineImageURL() {
        return productLineImageURL;
    }

    public void setProductLineImageURL(String productLineImageURL) {
        this.productLineImageURL = productLineImageURL;
    }

    public byte getIsActive() {
        return isActive;
    }

    public void setIsActive(byte isActive) {
        this.isActive = isActive;
    }

    public byte getDefaultCalc() {
        return defaultCalc;
    }

    public void setDefaultCalc(byte isCalc) {
        this.defaultCalc = isCalc;
    }

    public byte getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(byte layoutType) {
        this.layoutType = layoutType;
    }

    public List<ProductLine> getItemList() {
        return itemList;
    }

    public void setItemList(List<ProductLine> itemList) {
        this.itemList = itemList;
    }

    public void setActive(byte active) {
        isActive = active;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public ProductLineGroup getProductLineGroup() {
        return productLineGroup;
    }

    public String getPlInactiveImageName() {
        return plInactiveImageName;
    }

    public void setPlInactiveImageName(String plInactiveImageName) {
        this.plInactiveImageName = plInactiveImageName;
    }

    /**
     * Creates the list on first use, so a line built with the two-argument constructor can take
     * members without setItemList; duplicates are not checked.
     */
    public void addItemList(ProductLine productLine) {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        itemList.add(productLine);
    }

    /**
     * Orders lines by ascending priority: priority 2 against 5 gives -1, 5 against 2 gives 1,
     * equal priorities give 0. Comparing instead of subtracting keeps the result right even for
     * extreme int values.
     */
    @Override
    public int compareTo(ProductLine productLine) {
        return (this.priority < productLine.getPriority()) ? -1 :
                (this.priority > productLine.getPriority()) ? 1 : 0 ;
    }
}
