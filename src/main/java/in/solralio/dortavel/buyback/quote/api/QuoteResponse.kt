/*
 * Holds a quote for a device: id, amount, status, product summaries, coupon and promotion data,
 * upload flags, grade, pickup and expiry details. Gson fills most fields from short JSON keys.
 * Some fields have no annotation and are set or read under their own names. The whole object
 * crosses component boundaries as a Parcelable. The parcel constructor and writeToParcel walk the
 * same 30 fields in the same sequence. Nested objects travel as typed lists, Parcelables,
 * Serializable values or boxed values, so the two methods must change together.
 */
package `in`.solralio.dortavel.buyback.quote.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class QuoteResponse() : BaseResponse<QuoteResponse>(), Parcelable {
    @SerializedName(value = "iir")
    var isImeiRequired: Boolean = false

    @SerializedName(value = "qs")
    var status: Int = 0

    @SerializedName(value = "qid")
    var quoteId: String? = null

    @SerializedName(value = "qa")
    var quoteAmount: Int = 0

    @SerializedName(value = "ps")
    var productSummaryGroup: List<ProductSummaryGroup>? = null

    @SerializedName(value = "qi")
    var queryId: String? = null

    /**
     * Because the class has a no-argument constructor, Gson keeps this initializer when the JSON
     * has no "sc" key, so showCoupon is 1 by default rather than 0.
     */
    @SerializedName(value = "sc")
    var showCoupon: Byte = 1

    /**
     * Has no SerializedName, so Gson matches the JSON key "couponAmount"; the same holds for
     * alteternateMobile and the image fields below, which still go into the parcel.
     */
    var couponAmount: Int = 0

    @SerializedName(value = "cod")
    var couponDetail: CouponDetail? = null

    @SerializedName(value = "imei")
    var imei: String? = null

    var alteternateMobile: String? = null

    @SerializedName(value = "siu")
    var showInvoiceUpload: Int = 0

    @SerializedName(value = "sidu")
    var showIDUpload: Int = 0

    @SerializedName(value = "sis")
    var showImageScreen: Int = 0

    @SerializedName(value = "dium")
    var deviceUploadMessage: String? = null

    var invoiceImage: String? = null

    var idProofImage: String? = null

    var invoiceImageUrl: String? = null

    var idProofImageUrl: String? = null

    var deviceImageList: Array<String>? = null

    @SerializedName(value = "prc")
    var promotionalCouponData: PromotionalCouponData? = null

    @SerializedName(value = "pos")
    var showPaymentOffers: Int = 0

    @SerializedName(value = "qed")
    var expirationData: QuoteExpirationData? = null

    @SerializedName(value = "pd")
    var productDetail: ProductDetail? = null

    @SerializedName(value = "gd")
    var gradeName: String? = null

    @SerializedName(value = "pm")
    var pickupMode: String? = null

    @SerializedName(value = "ger")
    var gradeScore: Float? = null

    /**
     * The name is used as it stands. The parcel carries it through writeArray and readArray rather
     * than a typed int array.
     */
    @SerializedName(value = "rstil")
    var rstil: Array<Int>? = null

    @SerializedName(value = "coid")
    var pendingOrderId: String? = null

    @SerializedName(value = "pc")
    var cityPinCode: String? = null

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    constructor(parcel: Parcel) : this() {
        // Booleans go into the parcel as a single byte, 1 for true and 0 for false, so any nonzero
        // byte reads back as true.
        isImeiRequired = parcel.readByte() != 0.toByte()
        status = parcel.readInt()
        quoteId = parcel.readString()
        quoteAmount = parcel.readInt()
        // createTypedArrayList returns null when writeTypedList was given a null list, so a
        // missing product summary stays null rather than becoming empty.
        productSummaryGroup = parcel.createTypedArrayList(ProductSummaryGroup.CREATOR)
        queryId = parcel.readString()
        showCoupon = parcel.readByte()
        showInvoiceUpload = parcel.readInt()
        showIDUpload = parcel.readInt()
        showImageScreen = parcel.readInt()
        deviceUploadMessage = parcel.readString()
        // Each nested Parcelable is written with its class name, and reading it back needs a class
        // loader that can find that class.
        promotionalCouponData = parcel.readParcelable(PromotionalCouponData::class.java.classLoader)
        showPaymentOffers = parcel.readInt()
        productDetail = parcel.readParcelable(ProductDetail::class.java.classLoader)
        invoiceImage = parcel.readString()
        idProofImage = parcel.readString()
        deviceImageList = parcel.createStringArray()
        couponAmount = parcel.readInt()
        couponDetail = parcel.readParcelable(CouponDetail::class.java.classLoader)
        expirationData = parcel.readParcelable(QuoteExpirationData::class.java.classLoader)
        gradeName = parcel.readString()
        pickupMode = parcel.readString()
        // gradeScore goes through writeValue and readValue so that a null score survives; a
        // non-null score such as 7.5 comes back boxed and unchanged.
        gradeScore = parcel.readValue(Float::class.java.classLoader) as? Float
        imei = parcel.readString()
        alteternateMobile = parcel.readString()
        // readArray gives an Object array; filterIsInstance keeps only Int elements, so a written
        // [3, 5] reads back as [3, 5], any null element is dropped, and a null array stays null.
        rstil = parcel.readArray(Array<Int>::class.java.classLoader)?.filterIsInstance<Int>()?.toTypedArray()
        pendingOrderId = parcel.readString()
        cityPinCode = parcel.readString()
        invoiceImageUrl = parcel.readString()
        idProofImageUrl = parcel.readString()
    }

    /**
     * The write order here must match the constructor's read order one field at a time. A new
     * field must go at the same position in both, or every field read after it is shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isImeiRequired) 1 else 0)
        parcel.writeInt(status)
        parcel.writeString(quoteId)
        parcel.writeInt(quoteAmount)
        // A null list is written as a length of -1, which is what lets the reading side return
        // null.
        parcel.writeTypedList(productSummaryGroup)
        parcel.writeString(queryId)
        parcel.writeByte(showCoupon)
        parcel.writeInt(showInvoiceUpload)
        parcel.writeInt(showIDUpload)
        parcel.writeInt(showImageScreen)
        parcel.writeString(deviceUploadMessage)
        parcel.writeParcelable(promotionalCouponData, flags)
        parcel.writeInt(showPaymentOffers)
        parcel.writeParcelable(productDetail, flags)
        parcel.writeString(invoiceImage)
        parcel.writeString(idProofImage)
        parcel.writeStringArray(deviceImageList)
        parcel.writeInt(couponAmount)
        parcel.writeParcelable(couponDetail, flags)
        parcel.writeParcelable(expirationData, flags)
        parcel.writeString(gradeName)
        parcel.writeString(pickupMode)
        parcel.writeValue(gradeScore)
        parcel.writeString(imei)
        parcel.writeString(alteternateMobile)
        // writeArray boxes each Int with its own type tag, which is what readArray in the
        // constructor expects.
        parcel.writeArray(rstil)
        parcel.writeString(pendingOrderId)
        parcel.writeString(cityPinCode)
        parcel.writeString(invoiceImageUrl)
        parcel.writeString(idProofImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuoteResponse> {
            override fun createFromParcel(parcel: Parcel): QuoteResponse {
                return QuoteResponse(parcel)
            }

            override fun newArray(size: Int): Array<QuoteResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
