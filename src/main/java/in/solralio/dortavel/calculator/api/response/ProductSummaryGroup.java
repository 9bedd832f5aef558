/*
 * Groups a titled list of product summary items, deserialized by Gson and passed between
 * components as a Parcelable. Unlike its neighbours it extends APIResponse directly, and isValid
 * accepts every instance.
 */
package in.solralio.dortavel.calculator.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.api.client.response.APIResponse;

import java.util.List;

public class ProductSummaryGroup extends APIResponse implements Parcelable{

    @SerializedName("psgt")
    private String title;

    @SerializedName("psg")
    private List<ProductSummaryItem> productSummary;

    public List<ProductSummaryItem> getProductSummary() {
        return productSummary;
    }

    //region Parcelable
    protected ProductSummaryGroup(Parcel in) {
        // The title is read before the list, mirroring writeToParcel; the list's items are rebuilt
        // through ProductSummaryItem's CREATOR.
        title = in.readString();
        productSummary = in.createTypedArrayList(ProductSummaryItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // writeTypedList writes the element count before the items, and a null list is written as
        // a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(productSummary);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ProductSummaryGroup> CREATOR = new Parcelable.Creator<ProductSummaryGroup>() {
        @Override
        public ProductSummaryGroup createFromParcel(Parcel source) {
            return new ProductSummaryGroup(source);
        }

        @Override
        public ProductSummaryGroup[] newArray(int size) {
            return new ProductSummaryGroup[size];
        }
    };
    //endregion

    public String getTitle() {
        return title;
    }

    @Override
    public boolean isValid(String validateLabel, boolean checkForPartial) {
        return true;
    }
}
