/*
 * Abstract base for full product-detail responses, filled by Gson from short JSON keys and passed
 * between Android components as a Parcelable. The type parameter is the concrete subclass itself,
 * which is handed up to AMBaseResponse. The Parcel constructor and writeToParcel cover the same
 * eighteen fields in one shared order, including a nested PriceTrend and a list of TopPriceProduct
 * entries. isValid requires three display fields, and a few setters let callers overwrite identity
 * and image fields after parsing.
 */
package in.solralio.dortavel.appmodule.resource.product.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

import java.util.List;

public abstract class BaseProductResponse<T extends BaseProductResponse<T>> extends AMBaseResponse<T> implements Parcelable {

    @SerializedName("plid")
    private int productLineId;

    @SerializedName("pln")
    private String productLineName;

    /**
     * Protected, like productId, productName and productImageUri, so subclasses can read and set
     * it directly.
     */
    @SerializedName("cdn")
    protected String cdnUrl;

    @SerializedName("pi")
    protected String productId;

    @SerializedName("pn")
    protected String productName;

    @SerializedName("piu")
    protected String productImageUri;

    @SerializedName("bid")
    private int brandId;

    @SerializedName("bn")
    private String brandName;

    @SerializedName("biu")
    private String brandImageUri;

    @SerializedName("pd")
    private String productDetail;

    @SerializedName("ds")
    private String deviceSold;

    @SerializedName("cm")
    private int currentMOP;

    @SerializedName("pt")
    private PriceTrend priceTrend;

    @SerializedName("tp")
    private List<TopPriceProduct> topPriceProducts;

    @SerializedName("prd")
    private String productReleasedDate;

    @SerializedName("pin")
    private String productImageName;

    @SerializedName("bin")
    private String brandImageName;

    @SerializedName("put")
    private int priceUpTo;

    /**
     * Reads in writeToParcel's exact order. A subclass that parcels extra fields reads them only
     * after this constructor has consumed all eighteen, because the super constructor runs first.
     */
    protected BaseProductResponse(Parcel in) {
        productLineId = in.readInt();
        productLineName = in.readString();
        cdnUrl = in.readString();
        productId = in.readString();
        productName = in.readString();
        productImageUri = in.readString();
        brandId = in.readInt();
        brandName = in.readString();
        brandImageUri = in.readString();
        productDetail = in.readString();
        deviceSold = in.readString();
        currentMOP = in.readInt();
        // A null PriceTrend comes back as null, because writeParcelable writes no class name for
        // it. The class loader lets readParcelable find PriceTrend.
        priceTrend = in.readParcelable(PriceTrend.class.getClassLoader());
        // Uses TopPriceProduct.CREATOR. A null list written by writeTypedList reads back as null,
        // and an empty list reads back as an empty ArrayList.
        topPriceProducts = in.createTypedArrayList(TopPriceProduct.CREATOR);
        productReleasedDate = in.readString();
        productImageName = in.readString();
        brandImageName = in.readString();
        priceUpTo = in.readInt();
    }



    /**
     * Leaves every field at its default, null or 0, for objects filled from JSON or through the
     * setters.
     */
    public BaseProductResponse() {
    }

    /**
     * Keep this in step with the Parcel constructor; flags is passed on to the nested PriceTrend.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(productLineId);
        dest.writeString(productLineName);
        dest.writeString(cdnUrl);
        dest.writeString(productId);
        dest.writeString(productName);
        dest.writeString(productImageUri);
        dest.writeInt(brandId);
        dest.writeString(brandName);
        dest.writeString(brandImageUri);
        dest.writeString(productDetail);
        dest.writeString(deviceSold);
        dest.writeInt(currentMOP);
        dest.writeParcelable(priceTrend, flags);
        dest.writeTypedList(topPriceProducts);
        dest.writeString(productReleasedDate);
        dest.writeString(productImageName);
        dest.writeString(brandImageName);
        dest.writeInt(priceUpTo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so id "12", name "X" and image uri "" fail. The
     * error and toAlert arguments are not consulted.
     */
    @Override
    public boolean isValid(String error, boolean toAlert) {
        return !TextUtils.isEmpty(productId) && !TextUtils.isEmpty(productName) && !TextUtils.isEmpty(productImageUri);
    }

    /**
     * Private fields with no setter here, such as brandId or priceUpTo, are written in this class
     * only by the Parcel constructor.
     */
    public void setProductLineId(int plid){
        this.productLineId = plid;
    }

    public void setProductLineName(String productLineName){
        this.productLineName = productLineName;
    }


    public void setBrandName(String name){
        this.brandName = name;
    }

    public void setProductId(String id){
        this.productId = id;
    }

    /**
     * The parameter becomes the new product name.
     */
    public void setProductName(String id){
        this.productName = id;
    }


    public int getProductLineId() {
        return productLineId;
    }

    public String getProductLineName() {
        return productLineName;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImageUri() {
        return productImageUri;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandImageUri() {
        return brandImageUri;
    }

    public String getProductDetail() {
        return productDetail;
    }

    public String getDeviceSold() {
        return deviceSold;
    }

    public int getCurrentMOP() {
        return currentMOP;
    }

    public PriceTrend getPriceTrend() {
        return priceTrend;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this object.
     */
    public List<TopPriceProduct> getTopPriceProducts() {
        return topPriceProducts;
    }

    public String getProductReleasedDate() {
        return productReleasedDate;
    }

    public String getProductImageName() {
        return productImageName;
    }

    public String getBrandImageName() {
        return brandImageName;
    }

    public int getPriceUpTo() {
        return priceUpTo;
    }

    public void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    public void setProductImageUri(String productImageUri) {
        this.productImageUri = productImageUri;
    }

    public void setProductImageName(String productImageName) {
        this.productImageName = productImageName;
    }
}
