/*
 * Top-level Gson response for the product line list: a CDN base URL, a heading and the lines under
 * dt, also passed through a Parcel. The Parcel constructor reads the three fields in the order
 * writeToParcel writes them, with each line handled by ProductLine.CREATOR.
 */
package in.solralio.dortavel.appmodule.resource.product_lines.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

import java.util.List;

public class ProductLineList extends AMBaseResponse<ProductLineList> implements Parcelable {

    @SerializedName(value = "cdn")
    private String cdnUrl;
    /**
     * Gson builds this class with its no-argument constructor, so this heading stays when the JSON
     * lacks ct; the Parcel constructor replaces it with whatever was written, null included.
     */
    @SerializedName(value = "ct")
    private String categoryTitle = "What would you like to sell today?";
    @SerializedName(value = "dt")
    private List<ProductLine> data;



    public static final Creator<ProductLineList> CREATOR = new Creator<ProductLineList>() {
        @Override
        public ProductLineList createFromParcel(Parcel in) {
            return new ProductLineList(in);
        }

        @Override
        public ProductLineList[] newArray(int size) {
            return new ProductLineList[size];
        }
    };

    @Override
    public boolean isValid(String mode, boolean isReponse) {
        return true;
    }

    public ProductLineList() {
    }

    protected ProductLineList(Parcel in) {
        cdnUrl = in.readString();
        categoryTitle = in.readString();
        data = in.createTypedArrayList(ProductLine.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cdnUrl);
            dest.writeString(categoryTitle);
            // Each line writes itself, including its nested children, through
            // ProductLine.writeToParcel.
            dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public List<ProductLine> getData() {
        return data;
    }

    public void setData(List<ProductLine> data) {
        this.data = data;
    }
}
