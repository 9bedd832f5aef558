/*
 * Represents one category inside a product line response and is Parcelable, so it can be passed in
 * Android Bundles or Intents. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order: category id, name, image name, then layout type. Android uses CREATOR to
 * rebuild items, one at a time or as arrays.
 */
package in.solralio.dortavel.appmodule.resource.brands.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

public class CategoryProductItem extends AMBaseResponse implements Parcelable {

    @SerializedName("cid")
    private int categoryId;
    @SerializedName("cn")
    private String categoryName;
    @SerializedName("cin")
    private String categoryImageName;
    @SerializedName("parentId")
    private int parentId;
    @SerializedName("hm")
    private int hasMore;
    @SerializedName("lev")
    private int layoutType;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. parentId and hasMore are not
     * in the parcel, so they stay zero after unparcelling.
     */
    protected CategoryProductItem(Parcel in) {
        this.categoryId = in.readInt();
        this.categoryName = in.readString();
        this.categoryImageName = in.readString();
        this.layoutType = in.readInt();
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryImageName() {
        return categoryImageName;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryImageName(String categoryImageName) {
        this.categoryImageName = categoryImageName;
    }

    public int getHasMore() {
        return hasMore;
    }

    public void setHasMore(int hasMore) {
        this.hasMore = hasMore;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public static final Creator<CategoryProductItem> CREATOR = new Creator<CategoryProductItem>() {
        @Override
        public CategoryProductItem createFromParcel(Parcel in) {
            return new CategoryProductItem(in);
        }

        @Override
        public CategoryProductItem[] newArray(int size) {
            return new CategoryProductItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeString(categoryName);
        dest.writeString(categoryImageName);
        dest.writeInt(layoutType);
    }

    @Override
    public boolean isValid(String action, boolean throwException) {
        return true;
    }

}
