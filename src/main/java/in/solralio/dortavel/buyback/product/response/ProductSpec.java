/*
 * Holds one product attribute entry from a JSON response and lets it travel between Android
 * components as a Parcelable. Gson maps the JSON keys id, val and dval to productId, value and
 * displayValue, while rank and detail use their field names.
 */
package in.solralio.dortavel.buyback.product.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductSpec implements Parcelable {
    public int rank;

    public @Nullable String detail;

    public ProductSpec() {}

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        dest.writeInt(productId);
        dest.writeString(value);
        dest.writeString(displayValue);
        dest.writeString(detail);
        dest.writeInt(rank);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them: productId, value, displayValue,
     * detail, rank. A new field must go at the same position in both methods, or every later read
     * picks up the wrong data.
     */
    public ProductSpec(@NotNull Parcel parcel) {
        productId = parcel.readInt();
        value = parcel.readString();
        displayValue = parcel.readString();
        detail = parcel.readString();
        rank = parcel.readInt();
    }

    public static final class ProductSpecCreator implements Parcelable.Creator {
        @Override
        public ProductSpec createFromParcel(Parcel parcel) {
            return new ProductSpec(parcel);
        }

        @Override
        public ProductSpec[] newArray(int size) {
            return new ProductSpec[size];
        }
    }

    @SerializedName("id")
    public int productId;

    @SerializedName("val")
    public @Nullable String value;

    @SerializedName("dval")
    public @Nullable String displayValue;

    @NotNull
    public static final ProductSpecCreator CREATOR = new ProductSpecCreator();
}
