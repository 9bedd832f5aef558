/*
 * Represents one product spec entry: an id, a raw value and a display value read from the JSON
 * keys id, val and dval. It also has a label and a rank, which carry no short keys and which
 * generateProductDetail fills from spec metadata.
 */
package in.solralio.dortavel.appmodule.resource.product.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductSpecValue implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("val")
    private String value;
    @SerializedName("dval")
    private String displayValue;
    /**
     * Gson still maps these two fields by their field names. The detail string uses label, and the
     * detail sort uses rank.
     */
    private String label;
    private int rank;

    /**
     * Reads id, value, displayValue, label and rank in the exact order writeToParcel writes them.
     */
    protected ProductSpecValue(Parcel in) {
        id = in.readInt();
        value = in.readString();
        displayValue = in.readString();

        label = in.readString();
        rank = in.readInt();
    }

    public ProductSpecValue() {
    }

    /**
     * Android rebuilds entries through this creator, which hands the parcel to the parcel
     * constructor.
     */
    public static final Creator<ProductSpecValue> CREATOR = new Creator<ProductSpecValue>() {
        @Override
        public ProductSpecValue createFromParcel(Parcel in) {
            return new ProductSpecValue(in);
        }

        @Override
        public ProductSpecValue[] newArray(int size) {
            return new ProductSpecValue[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each field added or removed here must be changed in the parcel constructor at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(value);
        parcel.writeString(displayValue);
        parcel.writeString(label);
        parcel.writeInt(rank);

    }
}
