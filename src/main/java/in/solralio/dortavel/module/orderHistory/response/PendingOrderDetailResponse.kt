/*
 * Holds a pending order's details as Gson parses them from short JSON keys, and passes them
 * between Android components as a Parcelable. Computed properties build display prices from the
 * quote, the coupon and a payment-mode promotion. Others pick the status to act on, map status
 * keys to completion steps and format the checkout date in the saved language. writeToParcel and
 * the Parcel constructor must keep the same field order. Each nested type has its own order, and
 * most of them write their base-class fields first through writeInParcel and readFomParcel.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse
import `in`.solralio.dortavel.module.orderHistory.data.OrderCompletionStepInfo
import `in`.solralio.dortavel.module.orderHistory.data.OrderCompletionStepResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The no-arg primary constructor is what Gson fills; the secondary Parcel constructor and CREATOR
 * rebuild an instance from the same fields written by writeToParcel.
 */
class PendingOrderDetailResponse() : OrderDetailBaseResponse(), Parcelable {
    @SerializedName("r_id")
    var rid: String? = ""

    @SerializedName("m")
    var message: String? = ""

    @SerializedName("s")
    var timeslot: PendingOrderTimeSlot? = null

    /**
     * The quote's amount is the base for basePrice and for totalPrice when no promotion is active.
     */
    @SerializedName("q")
    var quoteDetail: PendingOrderQuoteDetail? = null

    /**
     * The server-reported status; actionStatus prefers editStatus over this one.
     */
    @SerializedName("cs")
    var currentStatus: CurrentStatus? = null

    @SerializedName("imei")
    var imei: String? = null

    @SerializedName("imei2")
    var imei2: String? = null

    @SerializedName("cp")
    var customerPayment: CustomerPayment? = null

    @SerializedName("ad")
    var address: Address? = null

    @SerializedName("ds")
    var dropStore: DropStore? = null

    @SerializedName("sqd")
    var sqdoc: PendingOrderDocsResponse? = null

    /**
     * Only a promotion whose status equals 1 changes the price properties below; any other status,
     * or null, leaves the quote or item price plus coupon in effect.
     */
    @SerializedName("pmp")
    var paymentModePromotion: PaymentModePromotion? = null

    @SerializedName("cdn")
    var cdn: String? = null

    @SerializedName("pd")
    var productDetail: ProductDetail? = null

    @SerializedName("pct")
    var pickupType: String? = null

    @SerializedName("idimg")
    var idimg: Boolean? = null

    @SerializedName("inimg")
    var inimg: Boolean? = null

    /**
     * Epoch time handed straight to java.util.Date in getCheckoutDate, so it is read as
     * milliseconds.
     */
    @SerializedName("cd")
    var checkoutDate: Long? = null

    @SerializedName("coid")
    var checkoutID: String? = null

    @SerializedName("in")
    var itemName: String? = null

    @SerializedName("qid")
    var quoteId: String? = null

    @SerializedName("st")
    var serviceType: String? = null

    var orderStepsList: List<OrderCompletionStepResponse>? = null
    var editStatus: PendingOrderDetailResponse.CurrentStatus? = null

    /**
     * A non-null editStatus always wins. With editStatus null, currentStatus is returned, which
     * may itself be null.
     */
    val actionStatus: CurrentStatus?
        get() = if (this.editStatus == null) this.currentStatus else this.editStatus

    @SerializedName("cdo")
    var couponDetail: CouponDetail? = null

    /**
     * A non-null Double defaulting to 0.0, so it is parcelled with writeDouble rather than
     * writeValue.
     */
    @SerializedName("ip")
    var itemPrice = 0.0

    @SerializedName("ieo")
    var isExpressOrder: Boolean? = null

    // A payment mode promotion with status 1 replaces the item price
    val listItemTotalPrice: Double
        get() {
            // Worked example: itemPrice 1000 and coupon 50 without an active promotion gives 1050.
            // An active promotion with amount 950 gives 950, and one whose amount is null falls
            // back to 1000 with no coupon added.
            var finalAmount = 0.0
            if (this.paymentModePromotion != null && this.paymentModePromotion!!.status == 1) {
                finalAmount = this.paymentModePromotion?.amount ?: this.itemPrice
            } else {
                finalAmount = this.itemPrice + (this.couponDetail?.couponAmount ?: 0.0)
            }
            return finalAmount
        }

    /**
     * Returns 0.0 when there is no quote, so the later subtractions still work without a
     * quoteDetail.
     */
    val basePrice: Double
        get() = if (this.quoteDetail == null) 0.0 else this.quoteDetail!!.amount

    val totalPrice: Double
        get() {
            // Same rules as listItemTotalPrice, but based on the quote amount instead of
            // itemPrice. With an active promotion whose amount is null, the quote amount is used,
            // and 0.0 if that is missing too.
            val finalAmount: Double
            if (this.paymentModePromotion != null && this.paymentModePromotion!!.status == 1) {
                var paymentPromotionAmount = this.paymentModePromotion?.amount
                if (this.paymentModePromotion == null || paymentPromotionAmount == null) {
                    paymentPromotionAmount = this.quoteDetail?.amount
                }
                finalAmount = paymentPromotionAmount ?: 0.0
            } else {
                // Worked example: quote 1000 plus coupon 50 gives 1050; no quote and no coupon
                // gives 0.0.
                finalAmount = (if (this.quoteDetail == null) 0.0 else this.quoteDetail!!.amount) + (this.couponDetail?.couponAmount
                    ?: 0.0)
            }
            return finalAmount
        }

    val specialOfferPrice: Double
        get() {
            // The extra value of an active promotion over quote plus coupon. Worked example:
            // promotion 1100, quote 1000, coupon 50 gives 1100 - 1000 - 50 = 50. Without an active
            // promotion it is always 0.0.
            var specialAmount = 0.0
            if (this.paymentModePromotion != null && this.paymentModePromotion!!.status == 1) {
                specialAmount = this.totalPrice - this.basePrice - this.couponAmount
            }
            return specialAmount
        }

    val couponAmount: Double
        get() {
            // Returns 0.0 when either the coupon detail or its amount is null.
            var finalAmount = 0.0
            if (this.couponDetail != null) {
                if (this.couponDetail?.couponAmount != null) {
                    finalAmount = this.couponDetail?.couponAmount ?: 0.0
                }
            }
            return finalAmount
        }

    /**
     * Maps a status key to a completion step by exact, case-sensitive string match. The four
     * document and image keys all share DOCUMENTS, and both slot and date keys share PICKUP_SLOT.
     * A null or unlisted key gives NONE.
     */
    fun getStepType(currentStatusKey: String?): OrderCompletionStepInfo {
        return if (currentStatusKey == "DEVICE_DOCUMENT_PENDING" || currentStatusKey == "DEVICE_IMAGE_PENDING" || currentStatusKey == "INVOICE_PENDING" || currentStatusKey == "DOCUMENT_PENDING") OrderCompletionStepInfo.DOCUMENTS else if (currentStatusKey == "ADDRESS_PENDING") OrderCompletionStepInfo.ADDRESS else if (currentStatusKey == "PICKUP_TYPE_PENDING") OrderCompletionStepInfo.PICKUP_TYPE else if (currentStatusKey == "PICKUP_SLOT_PENDING" || currentStatusKey == "PICKUP_DATE_PENDING") OrderCompletionStepInfo.PICKUP_SLOT else if (currentStatusKey == "PAYMENT_PENDING") OrderCompletionStepInfo.PAYMENT else if (currentStatusKey == "ORDER_PENDING") OrderCompletionStepInfo.ORDER_PENDING else OrderCompletionStepInfo.NONE
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Accepts every response whatever the condition or strictness passed in.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    /**
     * Write order must match the Parcel constructor below exactly; inserting or moving one field
     * shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.rid)
        dest.writeString(this.message)
        // A null child is written as null here and readParcelable returns null for it, so optional
        // sections survive the round trip.
        dest.writeParcelable(this.timeslot, flags)
        dest.writeParcelable(this.quoteDetail, flags)
        dest.writeParcelable(this.currentStatus, flags)
        dest.writeString(this.imei)
        dest.writeString(this.imei2)
        dest.writeParcelable(this.customerPayment, flags)
        dest.writeParcelable(this.address, flags)
        dest.writeParcelable(this.dropStore, flags)
        dest.writeParcelable(this.sqdoc, flags)
        dest.writeParcelable(this.paymentModePromotion, flags)
        dest.writeString(this.cdn)
        dest.writeParcelable(this.productDetail, flags)
        dest.writeString(this.pickupType)
        // writeValue keeps the nullable Boolean and Long values distinct from false or zero; the
        // constructor turns anything read back that is not of the expected type into null.
        dest.writeValue(this.idimg)
        dest.writeValue(this.inimg)
        dest.writeValue(this.checkoutDate)
        dest.writeString(this.checkoutID)
        dest.writeString(itemName)
        dest.writeString(quoteId)
        dest.writeString(serviceType)
        // A null list is written with a length marker that createTypedArrayList reads back as
        // null.
        dest.writeTypedList(orderStepsList)
        dest.writeParcelable(editStatus, flags)
        dest.writeParcelable(couponDetail, flags)
        // Written as a raw double, so it must be read back with readDouble in the same position.
        dest.writeDouble(itemPrice)
        dest.writeValue(isExpressOrder)
    }

    /**
     * Returns the checkout date as "dd MMM, yyyy" in the locale named by the selected_language
     * preference, with "en" when none is stored. A missing checkoutDate or a formatting exception
     * gives an empty string.
     */
    @SuppressLint("SimpleDateFormat")
    fun getCheckoutDate(context: Context): String {
        val checkoutDate = this.checkoutDate
        // Despite its name, this holds the SharedPreferences from the "PREFERENCES" file, not a
        // date format.
        val sdf = context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
        val languageToLoad = sdf.getString("selected_language", "en")!!
        if (checkoutDate != null) {
            try {
                val date = Date(checkoutDate)
                val format = SimpleDateFormat("dd MMM, yyyy", Locale(languageToLoad))
                return format.format(date)
            } catch (e: Exception) {
                return ""
            }
        } else {
            return ""
        }
    }

    /**
     * Status pair parsed from "k" and "v"; key is the string getStepType matches on. Its parcel
     * holds only key then value, without base-class data.
     */
    class CurrentStatus() : BaseResponse<CurrentStatus>(), Parcelable {
        @SerializedName("k")
        var key: String? = null

        @SerializedName("v")
        var value: String? = null

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.key)
            dest.writeString(this.value)
        }

        override fun describeContents(): Int {
            return 0
        }

        constructor(`in`: Parcel) : this() {
            this.key = `in`.readString()
            this.value = `in`.readString()
        }

        class CurrentStatusCreator : Parcelable.Creator<CurrentStatus?> {
            override fun createFromParcel(source: Parcel): CurrentStatus? {
                return CurrentStatus(source)
            }

            override fun newArray(size: Int): Array<CurrentStatus?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: PendingOrderDetailResponse.CurrentStatus.CurrentStatusCreator = CurrentStatusCreator()
        }
    }

    /**
     * Payment-method entry. Base-class fields are written before label, id and desc, and read back
     * in that same order.
     */
    class CustomerPayment() : PendingOrderBaseResponse(), Parcelable {
        @SerializedName("l")
        var label: String? = null

        @SerializedName("id")
        var id: String? = null

        @SerializedName("desc")
        var desc: String? = null
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Base-class data goes first, so the constructor must call readFomParcel before
            // reading its own strings.
            super<PendingOrderBaseResponse>.writeInParcel(dest, flags)
            dest.writeString(this.label)
            dest.writeString(this.id)
            dest.writeString(this.desc)
        }

        override fun describeContents(): Int {
            return 0
        }

        constructor(`in`: Parcel) : this() {
            super<PendingOrderBaseResponse>.readFomParcel(`in`)
            this.label = `in`.readString()
            this.id = `in`.readString()
            this.desc = `in`.readString()
        }

        class CustomerPaymentCreator : Parcelable.Creator<CustomerPayment?> {
            override fun createFromParcel(source: Parcel): CustomerPayment? {
                return CustomerPayment(source)
            }

            override fun newArray(size: Int): Array<CustomerPayment?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: PendingOrderDetailResponse.CustomerPayment.CustomerPaymentCreator = CustomerPaymentCreator()
        }
    }

    /**
     * Address entry with id, label, description and pin code, following the same base-first parcel
     * layout as CustomerPayment.
     */
    class Address() : PendingOrderBaseResponse(), Parcelable {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("l")
        var label: String? = null

        @SerializedName("desc")
        var description: String? = null

        @SerializedName("pc")
        var pinCode: String? = null
        override fun writeToParcel(dest: Parcel, flags: Int) {
            super<PendingOrderBaseResponse>.writeInParcel(dest, flags)
            dest.writeString(this.id)
            dest.writeString(this.label)
            dest.writeString(this.description)
            dest.writeString(this.pinCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        constructor(`in`: Parcel) : this() {
            super<PendingOrderBaseResponse>.readFomParcel(`in`)
            this.id = `in`.readString()
            this.label = `in`.readString()
            this.description = `in`.readString()
            this.pinCode = `in`.readString()
        }

        class AddressCreator : Parcelable.Creator<Address?> {
            override fun createFromParcel(source: Parcel): Address? {
                return Address(source)
            }

            override fun newArray(size: Int): Array<Address?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: PendingOrderDetailResponse.Address.AddressCreator = AddressCreator()
        }
    }

    /**
     * Drop store entry; parcel layout is base-class fields, then id, desc and pinCode.
     */
    class DropStore() : PendingOrderBaseResponse(), Parcelable {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("desc")
        var desc: String? = null

        @SerializedName("pc")
        var pinCode: String? = null
        override fun writeToParcel(dest: Parcel, flags: Int) {
            super<PendingOrderBaseResponse>.writeInParcel(dest, flags)
            dest.writeString(this.id)
            dest.writeString(this.desc)
            dest.writeString(this.pinCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        constructor(`in`: Parcel) : this() {
            super<PendingOrderBaseResponse>.readFomParcel(`in`)
            this.id = `in`.readString()
            this.desc = `in`.readString()
            this.pinCode = `in`.readString()
        }

        class DropStoreCreator : Parcelable.Creator<DropStore?> {
            override fun createFromParcel(source: Parcel): DropStore? {
                return DropStore(source)
            }

            override fun newArray(size: Int): Array<DropStore?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: PendingOrderDetailResponse.DropStore.DropStoreCreator = DropStoreCreator()
        }
    }

    /**
     * Promotion tied to the payment mode. Its amount feeds the price properties of the outer
     * class. Unlike its siblings, it parcels only its own fields, with the nullable amount between
     * description and pinCode.
     */
    class PaymentModePromotion() : PendingOrderBaseResponse(), Parcelable {
        @SerializedName("amt")
        var amount: Double? = 0.0

        @SerializedName("id")
        var id: String? = null

        @SerializedName("l")
        var label: String? = null

        @SerializedName("desc")
        var description: String? = null

        @SerializedName("pc")
        var pinCode: String? = null
        /**
         * No base-class data is written here, which matches the constructor below that reads none.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.id)
            dest.writeString(this.label)
            dest.writeString(this.description)
            dest.writeValue(this.amount)
            dest.writeString(this.pinCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        constructor(`in`: Parcel) : this() {
            this.id = `in`.readString()
            this.label = `in`.readString()
            this.description = `in`.readString()
            // An amount written as null reads back as null rather than 0.0, so the price fallbacks
            // above still apply after a round trip.
            val value = `in`.readValue(Double::class.java.classLoader)
            this.amount = if (value is Double) value as? Double else null
            this.pinCode = `in`.readString()
        }

        class PaymentModePromotionCreator : Parcelable.Creator<PaymentModePromotion?> {
            override fun createFromParcel(source: Parcel): PaymentModePromotion? {
                return PaymentModePromotion(source)
            }

            override fun newArray(size: Int): Array<PaymentModePromotion?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: PendingOrderDetailResponse.PaymentModePromotion.PaymentModePromotionCreator =
                PaymentModePromotionCreator()
        }
    }

    /**
     * Product shown in the order, with id, image and name, parcelled after the base-class fields.
     */
    class ProductDetail() : PendingOrderBaseResponse(), Parcelable {
        @SerializedName("pid")
        var productId: String? = null

        @SerializedName("pimg")
        var productImage: String? = null

        @SerializedName("pn")
        var productName: String? = null
        override fun writeToParcel(dest: Parcel, flags: Int) {
            super<PendingOrderBaseResponse>.writeInParcel(dest, flags)
            dest.writeString(this.productId)
            dest.writeString(this.productImage)
            dest.writeString(this.productName)
        }

        override fun describeContents(): Int {
            return 0
        }

        constructor(`in`: Parcel) : this() {
            super<PendingOrderBaseResponse>.readFomParcel(`in`)
            this.productId = `in`.readString()
            this.productImage = `in`.readString()
            this.productName = `in`.readString()
        }

        class ProductDetailCreator : Parcelable.Creator<ProductDetail?> {
            override fun createFromParcel(source: Parcel): ProductDetail? {
                return ProductDetail(source)
            }

            override fun newArray(size: Int): Array<ProductDetail?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: PendingOrderDetailResponse.ProductDetail.ProductDetailCreator = ProductDetailCreator()
        }
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them. Each nested Parcelable is loaded
     * with its own class's loader.
     */
    constructor(`in`: Parcel) : this() {
        this.rid = `in`.readString()
        this.message = `in`.readString()
        this.timeslot = `in`.readParcelable(PendingOrderTimeSlot::class.java.classLoader)
        this.quoteDetail = `in`.readParcelable(PendingOrderQuoteDetail::class.java.classLoader)
        this.currentStatus = `in`.readParcelable(CurrentStatus::class.java.classLoader)
        this.imei = `in`.readString()
        this.imei2 = `in`.readString()
        this.customerPayment = `in`.readParcelable(CustomerPayment::class.java.classLoader)
        this.address = `in`.readParcelable(Address::class.java.classLoader)
        this.dropStore = `in`.readParcelable(DropStore::class.java.classLoader)
        this.sqdoc = `in`.readParcelable(PendingOrderDocsResponse::class.java.classLoader)
        this.paymentModePromotion =
            `in`.readParcelable(PaymentModePromotion::class.java.classLoader)
        this.cdn = `in`.readString()
        this.productDetail = `in`.readParcelable(ProductDetail::class.java.classLoader)
        this.pickupType = `in`.readString()
        // The `is` check leaves the field null when the stored value was null or not a Boolean.
        var value = `in`.readValue(java.lang.Boolean.TYPE.classLoader)
        this.idimg = if (value is Boolean) value as? Boolean else null
        value = `in`.readValue(java.lang.Boolean.TYPE.classLoader)
        this.inimg = if (value is Boolean) value as? Boolean else null
        value = `in`.readValue(java.lang.Long.TYPE.classLoader)
        this.checkoutDate = if (value is Long) value as? Long else null
        this.checkoutID = `in`.readString()
        itemName = `in`.readString()
        quoteId = `in`.readString()
        serviceType = `in`.readString()
        // Uses OrderCompletionStepResponse.CREATOR to rebuild each element written by
        // writeTypedList.
        orderStepsList = `in`.createTypedArrayList(OrderCompletionStepResponse.CREATOR)
        editStatus = `in`.readParcelable(CurrentStatus::class.java.classLoader)
        couponDetail = `in`.readParcelable(CouponDetail::class.java.classLoader)
        itemPrice = `in`.readDouble()
        value = `in`.readValue(java.lang.Boolean.TYPE.classLoader)
        this.isExpressOrder = if (value is Boolean) value as? Boolean else null
    }

    /**
     * Creates instances from a Parcel; newArray returns an array of the requested size filled with
     * nulls.
     */
    class PendingOrderDetailCreator : Parcelable.Creator<PendingOrderDetailResponse?> {
        override fun createFromParcel(source: Parcel): PendingOrderDetailResponse? {
            return PendingOrderDetailResponse(source)
        }

        override fun newArray(size: Int): Array<PendingOrderDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Static CREATOR required for PendingOrderDetailResponse itself to be read back from a Parcel,
     * for example from an Intent extra.
     */
    companion object {
        @JvmField
        val CREATOR: PendingOrderDetailCreator = PendingOrderDetailCreator()
    }
}
