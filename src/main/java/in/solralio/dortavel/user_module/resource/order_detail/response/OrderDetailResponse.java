/*
 * Models one order as Gson parses it from short JSON keys, and lets it pass between Android
 * components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so adding or moving a field means changing both together; otherwise
 * every later field is read from the wrong position. The nested Coupon is not Parcelable, so its
 * fields are written by hand behind a presence flag. Orders sort by category number, which puts
 * current, previous and cancelled orders in that order.
 */
package in.solralio.dortavel.user_module.resource.order_detail.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.resource.featured_products.response.TrackingPoint;
import in.solralio.dortavel.user_module.common.UMBaseResponse;

import java.util.ArrayList;
import java.util.List;

public  class OrderDetailResponse extends UMBaseResponse<OrderDetailResponse> implements Parcelable, Comparable<OrderDetailResponse> {


    /**
     * Expected values of orderCategory; compareTo sorts by these numbers, so ascending order is
     * current, then previous, then cancelled.
     */
    public static final int ORDER_CATEGORY_CURRENT = 1;
    public static final int ORDER_CATEGORY_PREVIOUS = 2;
    public static final int ORDER_CATEGORY_CANCELLED = 3;


    @SerializedName("oid")
    private String orderId;

    @SerializedName("om")
    private int orderMode;

    @SerializedName("dm")
    private String deliveryMessage;

    @SerializedName("in")
    private String itemName;

    @SerializedName("ip")
    private String itemPrice;

    @SerializedName("on")
    private String orderNumber;

    @SerializedName("od")
    private String orderDate;

    @SerializedName("pa")
    private String pickUpAddress;

    @SerializedName("os")
    private String orderStatus;

    @SerializedName("oc")
    private int orderCategory;

    @SerializedName("iu")
    private String imageUrl;

    @SerializedName("sd")
    private String scheduleDate;

    @SerializedName("tp")
    private ArrayList<TrackingPoint> trackingPoints;

    @SerializedName("pco")
    private Coupon coupon;

    @SerializedName("fto")
    private String feedbackToken;

    @SerializedName("pmt")
    private String paymentMode;

    @SerializedName("ac")
    private String accountNo;

    @SerializedName("msg")
    private String thankUMessage;

    @SerializedName("st")
    private String serviceType;

    @SerializedName("pc")
    private int paymentStatus;

    @SerializedName("cpm")
    private int changePaymentMode;

    @SerializedName("oca")
    private int orderCancel;

    @SerializedName("ore")
    private int orderReschedule;

    @SerializedName("diu")
    private List<String> gadgetImages;

    @SerializedName("iiu")
    private String invoiceImageUrl;

    @SerializedName("turl")
    private String trackUrl;

    /**
     * Uses the same "vce" key as VoucherDetail, so both classes read the same field name from
     * their JSON.
     */
    @SerializedName("vce")
    private String voucherCodeEncrypted;

    /**
     * Rebuilds an order from a Parcel filled by writeToParcel; Parcel data carries no field names,
     * so each read must match the type and position of its write.
     */
    protected OrderDetailResponse(Parcel in) {
        orderId = in.readString();
        orderMode = in.readInt();
        deliveryMessage = in.readString();
        itemName = in.readString();
        itemPrice = in.readString();
        orderNumber = in.readString();
        orderDate = in.readString();
        pickUpAddress = in.readString();
        orderStatus = in.readString();
        orderCategory = in.readInt();
        imageUrl = in.readString();
        scheduleDate = in.readString();
        // Reads back the list written by writeTypedList, giving null when null was written.
        trackingPoints = in.createTypedArrayList(TrackingPoint.CREATOR);
        // A nonzero flag means writeToParcel found a coupon and wrote its code and worth next;
        // zero leaves coupon null and reads nothing for it.
        if (in.readInt() != 0) {
            // Coupon has no Parcel constructor, so its private fields are set directly, which Java
            // allows from the enclosing class.
            coupon = new Coupon();
            coupon.couponCode = in.readString();
            coupon.couponWorth = in.readInt();
        }
        feedbackToken = in.readString();
        paymentMode = in.readString();
        accountNo = in.readString();
        thankUMessage = in.readString();
        serviceType = in.readString();
        paymentStatus = in.readInt();
        changePaymentMode = in.readInt();
        orderCancel = in.readInt();
        orderReschedule = in.readInt();
        gadgetImages = in.createStringArrayList();
        invoiceImageUrl = in.readString();
        trackUrl = in.readString();
        voucherCodeEncrypted = in.readString();
    }

    /**
     * Writes fields in the sequence the Parcel constructor reads them; for example, the coupon
     * flag follows the tracking points, and a present coupon adds one string and one int before
     * feedbackToken.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeInt(orderMode);
        dest.writeString(deliveryMessage);
        dest.writeString(itemName);
        dest.writeString(itemPrice);
        dest.writeString(orderNumber);
        dest.writeString(orderDate);
        dest.writeString(pickUpAddress);
        dest.writeString(orderStatus);
        dest.writeInt(orderCategory);
        dest.writeString(imageUrl);
        dest.writeString(scheduleDate);
        dest.writeTypedList(trackingPoints);
        // Writes 1 or 0 so the reader knows whether coupon data follows; without it, a null coupon
        // could not be told apart from the next string.
        dest.writeInt(coupon != null ? 1 : 0);
        if (coupon != null) {
            dest.writeString(coupon.couponCode);
            dest.writeInt(coupon.couponWorth);
        }
        dest.writeString(feedbackToken);
        dest.writeString(paymentMode);
        dest.writeString(accountNo);
        dest.writeString(thankUMessage);
        dest.writeString(serviceType);
        dest.writeInt(paymentStatus);
        dest.writeInt(changePaymentMode);
        dest.writeInt(orderCancel);
        dest.writeInt(orderReschedule);
        dest.writeStringList(gadgetImages);
        dest.writeString(invoiceImageUrl);
        dest.writeString(trackUrl);
        dest.writeString(voucherCodeEncrypted);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract; Android uses it to rebuild orders, and arrays of
     * orders, from a Parcel.
     */
    public static final Creator<OrderDetailResponse> CREATOR = new Creator<OrderDetailResponse>() {
        @Override
        public OrderDetailResponse createFromParcel(Parcel in) {
            return new OrderDetailResponse(in);
        }

        @Override
        public OrderDetailResponse[] newArray(int size) {
            return new OrderDetailResponse[size];
        }
    };

    public String getItemPrice() {
        return itemPrice;
    }

    public String getItemName() {
        return itemName;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public int getOrderCategory() {
        return orderCategory;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPickUpAddress() {
        return pickUpAddress;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public int getOrderMode() {
        return orderMode;
    }

    public String getDeliveryMessage() {
        return deliveryMessage;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Returns the stored list itself, not a copy, and it is null when the "tp" key was absent.
     */
    public ArrayList<TrackingPoint> getTrackingPoints() {
        return trackingPoints;
    }

    public String getFeedbackToken() {
        return feedbackToken;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getThankUMessage() {
        return thankUMessage;
    }

    public String getServiceType() {
        return serviceType;
    }

    public int getChangePaymentMode() {
        return changePaymentMode;
    }

    public int getOrderCancel() {
        return orderCancel;
    }

    public int getOrderReschedule() {
        return orderReschedule;
    }

    /**
     * Accepts every order, whatever the status code or offline flag.
     */
    @Override
    public boolean isValid(String statusCode, boolean isOffline) {

        return true;
    }

    /**
     * Compares only orderCategory, ascending: an order of category 1 against one of category 3
     * gives -1, so it sorts first; two orders of the same category compare as 0 whatever their
     * other fields.
     */
    @Override
    public int compareTo(OrderDetailResponse o) {
        return orderCategory == o.getOrderCategory() ? 0 :  orderCategory > o.getOrderCategory() ? 1 : -1;
    }


    /**
     * Coupon applied to an order, parsed from the "pco" object; the outer class parcels its two
     * fields.
     */
    public static class Coupon {

        @SerializedName("cc")
        private String couponCode;

        @SerializedName("cw")
        private int couponWorth;


        public String getCouponCode() {
            return couponCode;
        }

        public int getCouponWorth() {
            return couponWorth;
        }
    }

    public String getVoucherCodeEncrypted() {
        return voucherCodeEncrypted;
    }

    public String getInvoiceImageUrl() {
        return invoiceImageUrl;
    }

    public List<String> getGadgetImages() {
        return gadgetImages;
    }

    public String getTrackUrl() {
        return trackUrl;
    }
}
