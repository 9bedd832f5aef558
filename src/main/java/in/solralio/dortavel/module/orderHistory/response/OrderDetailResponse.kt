/*
 * Holds one order's details as Gson parses them from short JSON keys, and carries them between
 * Android components as a Parcelable. The secondary constructor reads fields in exactly the order
 * writeToParcel writes them, so a field added to one must be added at the same position in the
 * other. Only fields written there survive a parcel round trip; addressDetail, trackingPoints,
 * dropCode and coupon come back at their defaults. The getBasePrice and getOrderDate helpers turn
 * stored numbers into display text, and compareTo sorts orders by category.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.R
import `in`.solralio.dortavel.common.AppConstant.ORDER_STATUS
import `in`.solralio.dortavel.module.orderHistory.data.DealerDetailResponse
import `in`.solralio.dortavel.module.pickup_schedule.response.StoreListResponse

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OrderDetailResponse() : OrderDetailBaseResponse(), Comparable<OrderDetailResponse>, Parcelable {

        @SerializedName("add")
        var addressDetail: AddressDetailResponse? = null

        // Assignments through the setter are ignored; the value only comes from deserialization.
        @SerializedName("pco")
        var coupon: Coupon? = null
            set(value) {}

        /**
         * Delegating to this() runs every property initializer first, so the values read here are
         * not reset to defaults afterwards. Each read must match the type and position of the
         * matching write in writeToParcel, or every later field is read from the wrong bytes.
         */
        constructor(parcel: Parcel) : this() {
                changePaymentMode = parcel.readInt()
                feedbackToken = parcel.readString()
                thankUMessage = parcel.readString()
                accountNo = parcel.readString()
                orderReschedule = parcel.readInt()
                orderId = parcel.readString()
                orderMode = parcel.readInt()
                deliveryMessage = parcel.readString()
                blockedMessage = parcel.readString()
                itemName = parcel.readString()
                itemPrice = parcel.readInt()
                basePrice = parcel.readInt()
                orderNumber = parcel.readString()
                orderDate = parcel.readLong()
                pickUpAddress = parcel.readString()
                orderStatus = parcel.readString()
                orderCategory = parcel.readInt()
                imageName = parcel.readString()
                scheduleDate = parcel.readString()
                paymentMode = parcel.readString()
                paymentModeAmount = parcel.readValue(Int::class.java.classLoader) as? Int // This handles the case when input parcel's value was null.
                serviceType = parcel.readString()
                paymentStatus = parcel.readInt()
                orderCancel = parcel.readInt()
                mCurrentOrderTrack = parcel.readInt()
                voucherAmount = parcel.readDouble()
                // Pairs with writeStringList, which restores a null list as null.
                gadgetImages = parcel.createStringArrayList()
                invoiceImageUrl = parcel.readString()
                // Uses VoucherDetailResponse.CREATOR to rebuild each element written by
                // writeTypedList.
                voucherCodeEncrypted = parcel.createTypedArrayList(VoucherDetailResponse.CREATOR)
                productDetailResponse = parcel.readParcelable(ProductDetailResponse::class.java.classLoader)
                // Booleans travel as a single byte: any nonzero byte reads back as true.
                isDortavelExpressOrder = parcel.readByte() != 0.toByte()
                couponDetail = parcel.readParcelable(CouponDetail::class.java.classLoader)
                scheduledPickupSlotTime = parcel.readString()
                // Like paymentModeAmount, readValue paired with writeValue keeps a null Long as
                // null rather than turning it into 0.
                scheduledPickupDateTime = parcel.readValue(Long::class.java.classLoader) as? Long
                isShowOtp = parcel.readInt()
                udid = parcel.readString()
                pickupMode = parcel.readString()
                dealerDetailsResponse = parcel.readParcelable(DealerDetailResponse::class.java.classLoader)
                storeDetails = parcel.readParcelable(StoreListResponse::class.java.classLoader)
                storeId = parcel.readInt()
                isAddresChangeAllow = parcel.readByte() != 0.toByte()
                pincode = parcel.readString()
                showPriceBreakup = parcel.readByte() != 0.toByte()
                showPrice = parcel.readByte() != 0.toByte()
        }

        @SerializedName("tp")
        var trackingPoints: ArrayList<TrackingPoint>? = null

        @SerializedName("pma")
        var paymentModeAmount: Int? = 0

        @SerializedName("addressChangesAllowed")
        var isAddresChangeAllow: Boolean = true

        @SerializedName("sp")
        var showPrice: Boolean = true

        /**
         * Recomputed from mCurrentOrderTrack on every access, so changing that field changes the
         * result at once.
         */
        val currentOrderTrack: ORDER_STATUS
        get() = ORDER_STATUS.fromId(mCurrentOrderTrack)

        @SerializedName("cpm")
        var changePaymentMode: Int = 0

        @SerializedName("fto")
        var feedbackToken: String? = null

        @SerializedName("msg")
        var thankUMessage: String? = null

        @SerializedName("ac")
        var accountNo: String? = null

        @SerializedName("ore")
        var orderReschedule: Int = 0

        @SerializedName("oid")
        var orderId: String? = null
   @SerializedName("om")
        var orderMode: Int = 0

        @SerializedName("dm")
        var deliveryMessage: String? = null

        @SerializedName("bm")
        var blockedMessage: String? = null

        @SerializedName("in")
        var itemName: String? = null

        @SerializedName("ip")
        var itemPrice: Int = 0
        private var basePrice: Int = 0

        @SerializedName("on")
        var orderNumber: String? = null

        /**
         * Passed straight to Date(), so it is taken as milliseconds since the epoch.
         */
        @SerializedName("od")
        private var orderDate: Long = 0

        @SerializedName("pa")
        var pickUpAddress: String? = null

        @SerializedName("os")
        var orderStatus: String? = null

        /**
         * Sort key for compareTo; the companion constants give 1 for current, 2 for previous and 3
         * for cancelled orders.
         */
        @SerializedName("oc")
        private var orderCategory: Int = 0

        @SerializedName("img")
        var imageName: String? = null

        @SerializedName("sd")
        var scheduleDate: String? = null

        @SerializedName("pmd")
        var paymentMode: String? = null

        @SerializedName("st")
        var serviceType: String? = null

        @SerializedName("pc")
        var paymentStatus: Int = 0

        @SerializedName("oca")
        var orderCancel: Int = 0

        @SerializedName("cot")
        private var mCurrentOrderTrack: Int = 0

        @SerializedName("vam")
        var voucherAmount: Double = 0.toDouble()

        @SerializedName("diu")
        var gadgetImages: List<String>? = null

        @SerializedName("iiu")
        var invoiceImageUrl: String? = null

        @SerializedName("vce")
        var voucherCodeEncrypted: List<VoucherDetailResponse>? = null

        @SerializedName("pd")
        var productDetailResponse: ProductDetailResponse? = null

        @SerializedName("iceo")
        var isDortavelExpressOrder: Boolean = false

        @SerializedName("cdo")
        var couponDetail: CouponDetail? = null

        @SerializedName("sdst")
        var scheduledPickupSlotTime: String? = null

        @SerializedName("sdt")
        var scheduledPickupDateTime: Long? = null

        @SerializedName("isotp")
        var isShowOtp: Int = 0

        @SerializedName("udid")
        var udid: String? = null

        @SerializedName("pm")
        var pickupMode: String? = null

        @SerializedName("dif")
        var dealerDetailsResponse: DealerDetailResponse? = null

        @SerializedName("storeDetails")
        var storeDetails: StoreListResponse? = null

        @SerializedName("strId")
        var storeId: Int = 0

        @SerializedName("pincode")
        var pincode: String? = null

        @SerializedName("dropcode")
        var dropCode: String? = null

        @SerializedName("spb")
        var showPriceBreakup: Boolean = false

        /**
         * Starts from itemPrice, subtracts paymentModeAmount when present and the coupon amount
         * when both couponDetail and its amount are present, then formats the result. For example,
         * itemPrice 1500 with paymentModeAmount 200 and a coupon of 300 gives 1000, shown as
         * "1,000" inside the R.string.text_price pattern. Any exception during formatting yields
         * an empty string.
         */
        fun getBasePrice(context: Context): String {
                var price = itemPrice

                if (paymentModeAmount != null) {
                        price -= paymentModeAmount!!
                }

                if (couponDetail != null) {
                        if (couponDetail!!.couponAmount != null) {
                                // The coupon amount is converted with toInt() before subtracting,
                                // so the arithmetic stays in Int.
                                price -= couponDetail!!.couponAmount!!.toInt()
                        }
                }

                var priceText: String = ""
                try {
                    // Clamps to zero so deductions larger than the price never display a negative
                    // amount; 100 minus 200 shows as 0.
                    val amount = if (price < 0) 0.0 else price.toDouble()
                    // Locale.US gives comma thousands grouping whatever the device locale is, and
                    // zero fraction digits drop any decimals.
                    val formatter = NumberFormat.getNumberInstance(Locale.US)
                    formatter.maximumFractionDigits = 0
                    priceText = String.format(context.getString(R.string.text_price), formatter.format(amount))
                } catch (exp: Exception) {

                }

                return priceText
        }

        @SuppressLint("SimpleDateFormat")
        fun getOrderDate(context: Context): String {
                if (orderDate != null) {
                        val settings = context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
                        val lang = settings.getString("selected_language", "en")!!

                        try {
                                val date = Date(orderDate)
                                val format = SimpleDateFormat("dd MMM, yyyy", Locale(lang))
                                return format.format(date)
                        } catch (e: Exception) {

                                return ""
                        }

                }
                return ""
        }

        /**
         * Compares orderCategory alone. Sorting a list puts current (1) before previous (2) before
         * cancelled (3), and orders in the same category compare as equal, so a stable sort keeps
         * their incoming order.
         */
        override fun compareTo(other: OrderDetailResponse): Int {
                if (this.orderCategory == other.orderCategory) {
                        return 0
                } else if (this.orderCategory!! > other.orderCategory!!) {
                        return 1
                }

                return -1
        }

        /**
         * Only "Screenpro" maps to 1. "Dortavel", any other value and null all map to 2.
         */
        fun getServiceType_2(): Int {
                when (serviceType) {
                        "Dortavel" -> return 2
                        "Screenpro" -> return 1
                        else -> return 2
                }
        }


        /**
         * Accepts every instance whatever condition or strictness is passed.
         */
        override fun isValid(condition: String?, isStrict: Boolean): Boolean {
                return true
        }


        /**
         * Explicit accessors are needed because the property is private, and Kotlin generates no
         * getter or setter for a private property.
         */
        fun getOrderCategory(): Int {
                return orderCategory
        }

        fun setOrderCategory(orderCategory: Int) {
                this.orderCategory = orderCategory
        }

        /**
         * Returns the raw millisecond value, whereas the getOrderDate(Context) overload returns
         * formatted text.
         */
        fun getOrderDate(): Long {
                return orderDate
        }

        fun setOrderDate(orderDate: Long) {
                this.orderDate = orderDate
        }

        /**
         * Declares no fields, so deserializing "pco" yields an empty instance whatever the JSON
         * contains.
         */
        class Coupon {

        }

        /**
         * The write order here is the read order in the Parcel constructor. Nullable Int and Long
         * values go through writeValue so that null is kept, and booleans are written as 1 or 0
         * bytes.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest!!.writeInt(changePaymentMode)
                dest!!.writeString(feedbackToken);
                dest!!.writeString(thankUMessage);
                dest!!.writeString(accountNo);
                dest!!.writeInt(orderReschedule)
                dest!!.writeString(orderId);
                dest!!.writeInt(orderMode)
                dest!!.writeString(deliveryMessage)
                dest!!.writeString(blockedMessage);
                dest!!.writeString(itemName);
                dest!!.writeInt(itemPrice);
                dest!!.writeInt(basePrice);
                dest!!.writeString(orderNumber);
                dest!!.writeLong(orderDate);
                dest!!.writeString(pickUpAddress);
                dest!!.writeString(orderStatus);
                dest!!.writeInt(orderCategory);
                dest!!.writeString(imageName);
                dest!!.writeString(scheduleDate);
                dest!!.writeString(paymentMode);
                dest!!.writeValue(paymentModeAmount);
                dest!!.writeString(serviceType);
                dest!!.writeInt(paymentStatus);
                dest!!.writeInt(orderCancel);
                dest!!.writeInt(mCurrentOrderTrack);
                dest!!.writeDouble(voucherAmount);
                dest!!.writeStringList(gadgetImages);
                dest!!.writeString(invoiceImageUrl);
                dest!!.writeTypedList(voucherCodeEncrypted)
                dest!!.writeParcelable(productDetailResponse, flags);
                dest!!.writeByte(if (isDortavelExpressOrder) 1.toByte() else 0)
                dest!!.writeParcelable(couponDetail, flags);
                dest!!.writeString(scheduledPickupSlotTime);
                dest!!.writeValue(scheduledPickupDateTime)
                dest!!.writeInt(isShowOtp)
                dest!!.writeString(udid);
                dest!!.writeString(pickupMode);
                dest!!.writeParcelable(dealerDetailsResponse, flags)
                dest!!.writeParcelable(storeDetails, flags)
                dest!!.writeInt(storeId)
                dest!!.writeByte(if (isAddresChangeAllow) 1.toByte() else 0)
                dest!!.writeString(pincode)
                dest!!.writeByte(if (showPriceBreakup) 1.toByte() else 0)
                dest!!.writeByte(if (showPrice) 1.toByte() else 0)

        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android
         * looks up when it rebuilds a parcel. The companion also holds the category constants.
         */
        companion object CREATOR : Parcelable.Creator<OrderDetailResponse> {
                /**
                 * Only ORDER_CATEGORY_PREVIOUS is const. The other two are plain vals, so Java
                 * callers reach them through the companion instance.
                 */
                val ORDER_CATEGORY_CURRENT = 1
                const val ORDER_CATEGORY_PREVIOUS = 2
                val ORDER_CATEGORY_CANCELLED = 3

                override fun createFromParcel(parcel: Parcel): OrderDetailResponse {
                        return OrderDetailResponse(parcel)

                }

                /**
                 * Returns an array of nulls; the framework fills in the elements.
                 */
                override fun newArray(size: Int): Array<OrderDetailResponse?> {
                        return arrayOfNulls<OrderDetailResponse>(size)

                }
        }


}
