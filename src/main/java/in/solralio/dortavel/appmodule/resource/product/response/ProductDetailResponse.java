/*
 * Holds one product's details as Gson parses them from short JSON keys, and carries them between
 * Android components as a Parcelable. generateProductDetail matches the parsed spec map against a
 * list of ProductSpecMeta by key, ignoring case. It builds label and display-value entries, sorts
 * them by rank, flattens them into one " | "-separated string, and then empties the map. The
 * parcel constructor and writeToParcel must handle the fields in the same order. The spec map
 * crosses the parcel as a Gson JSON string. getReleasedDate builds a display date from the release
 * month and year, or falls back to the stored releasedDate.
 */
package in.solralio.dortavel.appmodule.resource.product.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import in.solralio.dortavel.common.api.BaseResponse;

import java.lang.reflect.Type;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ProductDetailResponse extends BaseResponse<ProductDetailResponse> implements Parcelable {

    /**
     * Shared by every instance, and used only to turn the spec map into a string and back during
     * parcelling.
     */
    private static final Gson gson = new Gson();
    @SerializedName("bbmp")
    private double buybackMaximumPrice;
    @SerializedName("bin")
    private String brandImageName;
    @SerializedName("ry")
    private long releaseYear;
    @SerializedName("bn")
    private String brandName;
    @SerializedName("pli")
    private int productLineId;
    @SerializedName("pln")
    private String productLineName;
    @SerializedName("pin")
    private String productImageName;
    @SerializedName("php")
    private double productMaximumMarkedPrice;
    @SerializedName("pi")
    private String productId;
    @SerializedName("rm")
    private int releaseMonth;
    @SerializedName("bid")
    private int brandId;
    @SerializedName("pn")
    private String productName;
    @SerializedName("bbdc")
    private String buybackDeviceCount;
    /**
     * Spec key mapped to its values. Only the first value of each key is used, and
     * generateProductDetail clears the map once it has read it.
     */
    @SerializedName("specs")
    private Map<String, List<ProductSpecValue>> productSpec;
    /**
     * These four fields have no short JSON keys. productSpecsDetail is filled by
     * generateProductDetail or setProductDetail, and releasedDate is only the fallback that
     * getReleasedDate returns.
     */
    private String productSpecsDetail;
    private String releasedDate;
    private String productImageUri;
    private String brandImageUri;
    /**
     * Android rebuilds instances through this creator, which hands the parcel to the private
     * constructor.
     */
    public static final Parcelable.Creator<ProductDetailResponse> CREATOR = new Parcelable.Creator<ProductDetailResponse>() {
        public ProductDetailResponse createFromParcel(Parcel parcel) {
            return new ProductDetailResponse(parcel);
        }

        public ProductDetailResponse[] newArray(int size) {
            return new ProductDetailResponse[size];
        }
    };

    /**
     * Reads must follow exactly the order writeToParcel writes, because a Parcel holds no field
     * names. Adding or moving a field means changing both methods together.
     */
    private ProductDetailResponse(Parcel parcel) {
        buybackMaximumPrice = parcel.readDouble();
        brandImageName = parcel.readString();
        releaseYear = parcel.readLong();
        brandName = parcel.readString();
        productLineId = parcel.readInt();
        productLineName = parcel.readString();
        productImageName = parcel.readString();
        productMaximumMarkedPrice = parcel.readDouble();
        productId = parcel.readString();
        releaseMonth = parcel.readInt();
        brandId = parcel.readInt();
        productName = parcel.readString();
        buybackDeviceCount = parcel.readString();
        // The anonymous TypeToken subclass keeps the full generic map type, which Gson needs and
        // which a plain class literal would lose to erasure.
        Type type = new TypeToken<Map<String, List<ProductSpecValue>>>() {
        }.getType();
        // A null map is written as the JSON text "null", and Gson reads that back as null.
        productSpec = gson.fromJson(parcel.readString(), type);
        productSpecsDetail = parcel.readString();
        releasedDate = parcel.readString();
        productImageUri = parcel.readString();
        brandImageUri = parcel.readString();
    }

    /**
     * No-argument constructor that leaves every field at its default, for callers and for Gson to
     * start from.
     */
    public ProductDetailResponse() {

    }

    /**
     * Call this after parsing. Because it clears productSpec, a second call finds no specs and
     * sets productSpecsDetail to an empty string.
     */
    public void generateProductDetail(List<ProductSpecMeta> productSpecMetaList) {
        List<ProductSpecValue> detailProductSpecList = new ArrayList<>();
        if (null != productSpec && !productSpec.isEmpty()) {
            // If productSpec is non-empty, productSpecMetaList must not be null, because it is
            // iterated for every key that has values.
            for (String specKey : productSpec.keySet()) {
                List<ProductSpecValue> specValueList = productSpec.get(specKey);
                if (null != specValueList && !specValueList.isEmpty()) {
                    // Only the first value in each key's list becomes part of the detail.
                    ProductSpecValue meta = specValueList.get(0);
                    for (ProductSpecMeta specMeta : productSpecMetaList) {
                        // A key with no matching meta is dropped. The break means the first
                        // matching meta supplies the label and rank.
                        if (null != specMeta.getKey() && specMeta.getKey().equalsIgnoreCase(specKey)) {
                            ProductSpecValue detailSpec = new ProductSpecValue();
                            detailSpec.setDisplayValue(meta.getDisplayValue());
                            detailSpec.setRank(specMeta.getRank());
                            detailSpec.setId(meta.getId());
                            detailSpec.setLabel(specMeta.getLabel());
                            detailSpec.setValue(meta.getValue());
                            detailProductSpecList.add(detailSpec);
                            break;
                        }
                    }
                }
            }
            // Sorts by ascending rank: entries ranked 3 and 1 come out with rank 1 first.
            Collections.sort(detailProductSpecList, new Comparator<ProductSpecValue>() {
                @Override
                public int compare(ProductSpecValue lhs, ProductSpecValue rhs) {
                    return lhs.getRank() - rhs.getRank();
                }
            });
            // Emptying the map here means it is also written as an empty map if the object is
            // parcelled afterwards.
            productSpec.clear();
        }
        // With a null or empty map, the list stays empty and the result is an empty string,
        // replacing any earlier detail.
        StringBuilder specDetailBuilder = new StringBuilder();
        for (Iterator iterator = detailProductSpecList.iterator(); iterator.hasNext(); ) {
            ProductSpecValue detailProductSpecValue = (ProductSpecValue) iterator.next();
            // For example, the entries (RAM, 4 GB) and (Storage, 64 GB) give "RAM : 4 GB | Storage
            // : 64 GB".
            specDetailBuilder.append(String.format("%s : %s", detailProductSpecValue.getLabel(), detailProductSpecValue.getDisplayValue()));
            // The separator goes only between entries, never after the last one.
            if (iterator.hasNext()) {
                specDetailBuilder.append(" | ");
            }
        }
        productSpecsDetail = specDetailBuilder.toString();
    }

    public double getBuybackMaximumPrice() {
        return buybackMaximumPrice;
    }

    public void setBuybackMaximumPrice(double buybackMaximumPrice) {
        this.buybackMaximumPrice = buybackMaximumPrice;
    }

    public String getBrandImageName() {
        return brandImageName;
    }

    public void setBrandImageName(String brandImageName) {
        this.brandImageName = brandImageName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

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

    public String getProductImageName() {
        return productImageName;
    }

    public void setProductImageName(String productImageName) {
        this.productImageName = productImageName;
    }

    public double getProductMaximumMarkedPrice() {
        return productMaximumMarkedPrice;
    }

    public void setProductMaximumMarkedPrice(double productMaximumMarkedPrice) {
        this.productMaximumMarkedPrice = productMaximumMarkedPrice;
    }

    /**
     * A null or empty id comes back as the string "-1", so callers get a non-empty value.
     */
    public String getProductId() {
        if (TextUtils.isEmpty(productId)) {
            return String.valueOf(-1);
        }
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBuybackDeviceCount() {
        return buybackDeviceCount;
    }

    public void setBuybackDeviceCount(String buybackDeviceCount) {
        this.buybackDeviceCount = buybackDeviceCount;
    }

    public void setProductDetail(String detail) {
        productSpecsDetail = detail;
    }

    public String getProductSpecsDetail() {
        return productSpecsDetail;
    }

    /**
     * A year of 0 or a month above 12 skips the derived forms. A negative month also falls
     * through, so these cases return releasedDate, which may be null.
     */
    public String getReleasedDate() {
        if (releaseMonth <= 12 && releaseYear != 0) {
            if (releaseMonth > 0) {
                // Month 3 picks index 2, the third month name in the default locale, then " , "
                // and the year.
                return new DateFormatSymbols().getMonths()[releaseMonth - 1] + " , " + releaseYear;
            } else if (releaseMonth == 0) {
                // Month 0 with a known year gives only the year as text.
                return releaseYear + "";
            }
        }
        return releasedDate;
    }

    public void setReleasedDate(String releasedDate) {
        this.releasedDate = releasedDate;
    }

    public String getProductImageUri() {
        return productImageUri;
    }

    public void setProductImageUri(String productImageUri) {
        this.productImageUri = productImageUri;
    }

    public String getBrandImageUri() {
        return brandImageUri;
    }

    public void setBrandImageUri(String brandImageUri) {
        this.brandImageUri = brandImageUri;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(buybackMaximumPrice);
        dest.writeString(brandImageName);
        dest.writeLong(releaseYear);
        dest.writeString(brandName);
        dest.writeInt(productLineId);
        dest.writeString(productLineName);
        dest.writeString(productImageName);
        dest.writeDouble(productMaximumMarkedPrice);
        dest.writeString(productId);
        dest.writeInt(releaseMonth);
        dest.writeInt(brandId);
        dest.writeString(productName);
        dest.writeString(buybackDeviceCount);
        // The spec map goes in as a JSON string and is read back with the TypeToken type in the
        // parcel constructor.
        dest.writeString(gson.toJson(productSpec));
        dest.writeString(productSpecsDetail);
        dest.writeString(releasedDate);
        dest.writeString(productImageUri);
        dest.writeString(brandImageUri);
    }
}
