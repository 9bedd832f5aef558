/*
 * Describes one quote: its id, amount, status, grouped product summaries, upload and display
 * switches, coupon, expiry and grading details, as filled by Gson from short JSON keys. The same
 * object is passed between Android components as a Parcelable, which writeToParcel and the Parcel
 * constructor implement as one fixed sequence of fields. Any field added to one must be added at
 * the same spot in the other, or every later read shifts. Nested ProductSummaryGroup,
 * PromotionalCouponData, ProductDetail, CouponDetail and QuoteExpirationData objects travel inside
 * that sequence.
 */
package `in`.solralio.dortavel.module.orderHistory.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse
import `in`.solralio.dortavel.module.orderHistory.response.CouponDetail

class QuoteResponse() : BaseResponse<QuoteResponse>(), Parcelable {
    /**
     * Defaults to 1 while the other switches default to 0. Gson builds the object through the
     * no-argument constructor, so a response without "sc" keeps the value 1.
     */
    @SerializedName("sc")
    var showCoupon: Byte = 1

    @SerializedName("iir")
    var isImeiRequired: Boolean = false

    @SerializedName("qs")
    var status: Int = 0

    @SerializedName("qid")
    var quoteId: String? = null

    @SerializedName("qa")
    var quoteAmount: Int = 0

    @SerializedName("ps")
    var productSummaryGroup : List<ProductSummaryGroup>? = null

    @SerializedName("qi")
    var queryId: String? = null

    var couponAmount = 0

    @SerializedName("siu")
    var showInvoiceUpload: Int = 0

    @SerializedName("sidu")
    var showIDUpload : Int = 0

    @SerializedName("sis")
    var showImageScreen: Int = 0

    @SerializedName("dium")
    var deviceUploadMessage: String? = null

    @SerializedName("prc")
    var promotionalCouponData: PromotionalCouponData? = null

    @SerializedName("pos")
    var showPaymentOffers: Int = 0

    @SerializedName("pd")
    var productDetail: ProductDetail? = null

    var invoiceImage: String? = null
    var idProofImage: String? = null
    var deviceImageList: Array<String>? = null

    @SerializedName("cod")
    var couponDetail: CouponDetail? = null

    @SerializedName("qed")
    var expirationData: QuoteExpirationData? = null

    @SerializedName("gd")
    var gradeName: String? = null

    @SerializedName("pm")
    var pickupMode: String? = null

    @SerializedName("ger")
    var gradeScore: Float? = null

    @SerializedName("imei")
    var imei: String? = null

    var alteternateMobile: String? = null

    @SerializedName("rstil")
    var rstil: Array<Int>? = null

    @SerializedName("coid")
    var pendingOrderId: String? = null

    //City Pincode for the current quote.
    @SerializedName("pc")
    var cityPinCode: String? = null
    /**
     * Accepts every instance regardless of condition or strictness.
     */
    override fun isValid(condition: String?, isStrict: Boolean) = true

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean goes out as byte 1 or 0 and is read back as true for any nonzero byte.
        dest.writeByte(if (isImeiRequired) 1 else 0)
        dest.writeInt(status)
        dest.writeString(quoteId)
        dest.writeInt(quoteAmount)
        // A null list is written as a marker that createTypedArrayList turns back into null, so
        // absent summaries stay null instead of becoming empty.
        dest.writeTypedList(productSummaryGroup)
        dest.writeString(queryId)
        dest.writeByte(this.showCoupon)
        dest.writeInt(this.showInvoiceUpload)
        dest.writeInt(this.showIDUpload)
        dest.writeInt(this.showImageScreen)
        dest.writeString(this.deviceUploadMessage)
        // writeParcelable records the class name before the contents, so the matching reads pass a
        // class loader. A null object comes back as null.
        dest.writeParcelable(this.promotionalCouponData, flags)
        dest.writeInt(this.showPaymentOffers)
        dest.writeParcelable(this.productDetail, flags)
        dest.writeString(this.invoiceImage)
        dest.writeString(this.idProofImage)
        dest.writeStringArray(this.deviceImageList)
        dest.writeInt(this.couponAmount)
        dest.writeParcelable(this.couponDetail, flags)
        dest.writeParcelable(this.expirationData, flags)
        dest.writeString(this.gradeName)
        dest.writeString(this.pickupMode)
        // writeValue tags the value with its type, so a null Float stays distinct from 0f. The
        // matching read uses as? Float.
        dest.writeValue(this.gradeScore)
        dest.writeString(this.imei)
        dest.writeString(this.alteternateMobile)
        dest.writeArray(this.rstil)
        dest.writeString(pendingOrderId)
        dest.writeString(cityPinCode)
    }

    /**
     * Reads follow writeToParcel step by step. For example, showCoupon is the seventh value
     * written and the seventh value read.
     */
    constructor(parcel: Parcel) : this() {
        isImeiRequired = parcel.readByte() != 0.toByte()
        status = parcel.readInt()
        quoteId = parcel.readString()
        quoteAmount = parcel.readInt()
        productSummaryGroup = parcel.createTypedArrayList(ProductSummaryGroup.CREATOR)
        queryId = parcel.readString()
        showCoupon = parcel.readByte()
        showInvoiceUpload = parcel.readInt()
        showIDUpload = parcel.readInt()
        showImageScreen = parcel.readInt()
        deviceUploadMessage = parcel.readString()
        promotionalCouponData = parcel.readParcelable(PromotionalCouponData::class.java.classLoader)
        showPaymentOffers = parcel.readInt()
        productDetail = parcel.readParcelable(ProductDetail::class.java.classLoader)
        invoiceImage = parcel.readString()
        idProofImage = parcel.readString()
        deviceImageList = parcel.createStringArray()
        couponAmount = parcel.readInt()
        couponDetail = parcel.readParcelable(CouponDetail::class.java.classLoader)
        this.expirationData = parcel.readParcelable(QuoteExpirationData::class.java.classLoader)
        this.gradeName = parcel.readString()
        this.pickupMode = parcel.readString()
        this.gradeScore = parcel.readValue(Float::class.java.classLoader) as? Float
        this.imei = parcel.readString()
        this.alteternateMobile = parcel.readString()
        // readArray returns untyped elements, so filterIsInstance rebuilds an Int array and drops
        // any element that is not an Int, nulls included: [3, null, 5] comes back as [3, 5].
        this.rstil = parcel.readArray(Array<Int>::class.java.classLoader)?.filterIsInstance<Int>()?.toTypedArray()
        pendingOrderId = parcel.readString()
        cityPinCode = parcel.readString()
    }

    companion object {
        @JvmField
        val CREATOR = QuoteResponseCreator()
    }

    class QuoteResponseCreator : Parcelable.Creator<QuoteResponse> {
        override fun createFromParcel(source: Parcel) = QuoteResponse(source)
        override fun newArray(size: Int) = arrayOfNulls<QuoteResponse>(size)
    }

}
