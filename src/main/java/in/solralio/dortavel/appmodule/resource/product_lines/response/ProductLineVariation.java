/*
 * Holds one selectable option of a sub product line part: its name, label, id, position and image
 * reference, read by Gson and passed through a Parcel. The Parcel constructor mirrors
 * writeToParcel field for field. copy builds a new independent instance, which
 * SubProductLinePart.getClone uses to duplicate its options.
 */
package in.solralio.dortavel.appmodule.resource.product_lines.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductLineVariation implements Parcelable, Cloneable {

    @SerializedName(value = "_n")
    private String name;
    @SerializedName(value = "_l")
    private String label;
    @SerializedName(value = "oid")
    private int id;
    @SerializedName(value = "_p")
    private int position;
    @SerializedName(value = "iu")
    protected String imageUri;
    @SerializedName(value = "in")
    private String imageName;


    public ProductLineVariation() {
    }

    /**
     * Reads strings and ints in the same order writeToParcel writes them; changing one side alone
     * misassigns every later field.
     */
    protected ProductLineVariation(Parcel in) {
        name = in.readString();
        label = in.readString();
        id = in.readInt();
        position = in.readInt();
        imageUri = in.readString();
        imageName = in.readString();
    }

    public static final Creator<ProductLineVariation> CREATOR = new Creator<ProductLineVariation>() {
        @Override
        public ProductLineVariation createFromParcel(Parcel in) {
            return new ProductLineVariation(in);
        }

        @Override
        public ProductLineVariation[] newArray(int size) {
            return new ProductLineVariation[size];
        }
    };

    public void setName(String name) {
        this.name = name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPosition(int position) {
        this.position = position;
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

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    /**
     * Object.clone makes a field-by-field copy, and implementing Cloneable is what keeps it from
     * throwing CloneNotSupportedException. Being protected, it is reachable only from this package
     * and subclasses; copy is the public way to duplicate.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {

        return super.clone();
    }

    /**
     * Copies every field through the setters; since all fields are Strings or ints, the copy
     * shares no mutable state with this instance and can be edited alone.
     */
    public ProductLineVariation copy(){
        ProductLineVariation variation = new ProductLineVariation();
        variation.setName(this.name);
        variation.setImageUri(this.imageUri);
        variation.setImageName(this.imageName);
        variation.setLabel(this.label);
        variation.setId(this.id);
        variation.setPosition(this.position);
        return variation;
    }


    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public int getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(label);
        dest.writeInt(id);
        dest.writeInt(position);
        dest.writeString(imageUri);
        dest.writeString(imageName);
    }
}
