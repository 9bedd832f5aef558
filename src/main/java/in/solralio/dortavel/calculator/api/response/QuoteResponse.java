/*
 * Holds a device quote from the server and carries it between Android components as a Parcel. Gson
 * fills the annotated fields from short JSON keys. The image, product, brand, price-up-to and
 * invoice fields have no @SerializedName and are filled through setters. Several int fields act as
 * flags that the helper methods treat as true only when they equal 1. The parcel constructor and
 * writeToParcel list all 27 fields in the same order, so a new field must go in at the same
 * position in both, or every later read shifts.
 */
package in.solralio.dortavel.calculator.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.resource.featured_products.response.ExchangeResponse;

import java.util.ArrayList;
import java.util.List;

public class QuoteResponse extends CalcBaseResponse<QuoteResponse> implements Parcelable {
    @SerializedName("qs")
    private int status;

    @SerializedName("qid")
    private String quoteId;

    @SerializedName("qa")
    private int quoteAmount;

    @SerializedName("pt")
    private int pickUpType;

    /**
     * Summary lines of the quote; each ProductSummaryItem is parcelled with its own CREATOR.
     */
    @SerializedName("ps")
    private List<ProductSummaryItem> productSummary;

    @SerializedName("exc")
    private List<ExchangeResponse> exchangeList;

    @SerializedName("qi")
    private String queryId;

    /**
     * A raw int flag with a getter and a setter; unlike showRepair, it has no boolean helper.
     */
    @SerializedName("spo")
    private int showPaymentOptions;

    /**
     * Starts at 1, so a reply without this key keeps 1. A parcel always overwrites it with the
     * value that was written.
     */
    @SerializedName("sc")
    private int showCoupon = 1;

    /**
     * Read through isInvoiceRequired, which is true only for exactly 1; 0, 2 or a missing key all
     * give false.
     */
    @SerializedName("siu")
    private int showInvoiceUpload;

    /**
     * Read through isDeviceImageRequired, which uses the same exactly-1 rule.
     */
    @SerializedName("sis")
    private int showImageScreen;

    private String imageUrl;

    private String productId;

    private String productName;

    private int productLineId;

    private String productLineName;

    private String brandName;

    /**
     * Filled through setPriceUpTo and written to the parcel like the server fields.
     */
    private int priceUpTo;

    @SerializedName("rep")
    private RepairResponse repairResponse;

    @SerializedName("pd")
    private ProductDetail productDetail;

    /**
     * Has only a getter and stays 0 when the key is missing.
     */
    @SerializedName("ca")
    private int couponAmount;

    /**
     * Returns the stored array itself, not a copy, so changes the caller makes to it show in this
     * response.
     */
    public String[] getDeviceImageList() {
        return deviceImageList;
    }

    public void setDeviceImageList(String[] deviceImageList) {
        this.deviceImageList = deviceImageList;
    }

    public String getInvoiceImage() {
        return invoiceImage;
    }

    public void setInvoiceImage(String invoiceImage) {
        this.invoiceImage = invoiceImage;
    }

    private String invoiceImage;

    @SerializedName("dium")
    private String deviceUploadMessage;

    private String[] deviceImageList;

    /**
     * Read through showRepair(), which is true only for exactly 1.
     */
    @SerializedName("sr")
    private int showRepair;

    @SerializedName("diba")
    private int bonusAmountForDevice;

    /**
     * Declared as ArrayList rather than List, and rebuilt from the parcel with
     * PaymentOption.CREATOR.
     */
    @SerializedName("po")
    private ArrayList<PaymentOption> paymentOptionList;

    public int getShowPaymentOptions() {
        return showPaymentOptions;
    }

    public void setShowPaymentOptions(int showPaymentOptions) {
        this.showPaymentOptions = showPaymentOptions;
    }

    public int getStatus() {
        return status;
    }

    public String getQuoteId() {
        return quoteId;
    }

    public int getQuoteAmount() {
        return quoteAmount;
    }

    public int getPickUpType() {
        return pickUpType;
    }

    public List<ProductSummaryItem> getProductSummary() {
        return productSummary;
    }

    public List<ExchangeResponse> getExchangeList() {
        return exchangeList;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }

    public void setQuoteAmount(int quoteAmount) {
        this.quoteAmount = quoteAmount;
    }

    public String getQueryId() {
        return queryId;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    /**
     * Accepts every reply, so a null quote id or a zero amount is not rejected here.
     */
    @Override
    public boolean isValid(String type, boolean isEncrypted) {
        return true;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductLineId() {
        return productLineId;
    }

    public void setProductLineId(int productLineId) {
        this.productLineId = productLineId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPickUpType(int pickUpType) {
        this.pickUpType = pickUpType;
    }

    public void setProductSummary(List<ProductSummaryItem> productSummary) {
        this.productSummary = productSummary;
    }

    public void setExchangeList(List<ExchangeResponse> exchangeList) {
        this.exchangeList = exchangeList;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductLineName() {
        return productLineName;
    }

    public void setProductLineName(String productLineName) {
        this.productLineName = productLineName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getPriceUpTo() { return priceUpTo; }

    public ProductDetail getProductDetail() {
        return productDetail;
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    public void setPriceUpTo (int priceUpTo) { this.priceUpTo = priceUpTo; }

    public RepairResponse getRepairResponse() {
        return repairResponse;
    }

    public void setRepairResponse(RepairResponse repairResponse) {
        this.repairResponse = repairResponse;
    }

    public int getShowCoupon() {
        return showCoupon;
    }

    /**
     * Example: a reply with sr set to 1 gives true, while 0 or any other number gives false.
     */
    public boolean showRepair() {
        return (showRepair == 1);
    }

    public ArrayList<PaymentOption> getPaymentOptionList() {
        return paymentOptionList;
    }

    public String getDeviceUploadMessage() {
        return deviceUploadMessage;
    }

    public boolean isInvoiceRequired() {
        return showInvoiceUpload == 1;
    }

    public boolean isDeviceImageRequired() {
        return showImageScreen == 1;
    }

    public int getBonusAmountForDevice() {
        return bonusAmountForDevice;
    }


    /**
     * An explicit no-argument constructor, needed once the parcel constructor exists. Gson calls
     * it, so field initializers such as showCoupon = 1 apply.
     */
    public QuoteResponse() {
    }

    /**
     * Reads back in writeToParcel order. createTypedArrayList and createStringArray return null
     * where a null list or array was written, so the getters can still return null after a round
     * trip.
     */
    protected QuoteResponse(Parcel in) {
        status = in.readInt();
        quoteId = in.readString();
        quoteAmount = in.readInt();
        pickUpType = in.readInt();
        productSummary = in.createTypedArrayList(ProductSummaryItem.CREATOR);
        exchangeList = in.createTypedArrayList(ExchangeResponse.CREATOR);
        queryId = in.readString();
        showPaymentOptions = in.readInt();
        showCoupon = in.readInt();
        showInvoiceUpload = in.readInt();
        showImageScreen = in.readInt();
        imageUrl = in.readString();
        productId = in.readString();
        productName = in.readString();
        productLineId = in.readInt();
        productLineName = in.readString();
        brandName = in.readString();
        priceUpTo = in.readInt();
        showRepair = in.readInt();
        // Nested Parcelables need their own class loader to be recreated; both RepairResponse and
        // ProductDetail are read this way.
        repairResponse = in.readParcelable(RepairResponse.class.getClassLoader());
        paymentOptionList = in.createTypedArrayList(PaymentOption.CREATOR);
        invoiceImage = in.readString();
        deviceUploadMessage = in.readString();
        deviceImageList = in.createStringArray();
        bonusAmountForDevice = in.readInt();
        productDetail = in.readParcelable(ProductDetail.class.getClassLoader());
        couponAmount = in.readInt();
    }

    /**
     * The Parcelable contract requires this field so that Android can rebuild a QuoteResponse, or
     * an array of them, from a Parcel.
     */
    public static final Creator<QuoteResponse> CREATOR = new Creator<QuoteResponse>() {
        @Override
        public QuoteResponse createFromParcel(Parcel in) {
            return new QuoteResponse(in);
        }

        @Override
        public QuoteResponse[] newArray(int size) {
            return new QuoteResponse[size];
        }
    };

    /**
     * Writes only the fields declared in this class, in the order the parcel constructor reads
     * them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(quoteId);
        dest.writeInt(quoteAmount);
        dest.writeInt(pickUpType);
        dest.writeTypedList(productSummary);
        dest.writeTypedList(exchangeList);
        dest.writeString(queryId);
        dest.writeInt(showPaymentOptions);
        dest.writeInt(showCoupon);
        dest.writeInt(showInvoiceUpload);
        dest.writeInt(showImageScreen);
        dest.writeString(imageUrl);
        dest.writeString(productId);
        dest.writeString(productName);
        dest.writeInt(productLineId);
        dest.writeString(productLineName);
        dest.writeString(brandName);
        dest.writeInt(priceUpTo);
        dest.writeInt(showRepair);
        dest.writeParcelable(repairResponse, flags);
        dest.writeTypedList(paymentOptionList);
        dest.writeString(invoiceImage);
        dest.writeString(deviceUploadMessage);
        dest.writeStringArray(deviceImageList);
        dest.writeInt(bonusAmountForDevice);
        dest.writeParcelable(productDetail, flags);
        dest.writeInt(couponAmount);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
