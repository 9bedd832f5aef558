package `in`.solralio.dortavel.module.orderHistory.response

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.R

import java.text.NumberFormat
import java.util.Locale

import org.json.JSONObject

/**
 * Quote details object
 */
class PendingOrderQuoteDetail() : PendingOrderBaseResponse(), Parcelable {
  @SerializedName("qi") var queryId : String? = null
  @SerializedName("qid") var quoteId : String? = null
  @SerializedName("dt") var dateTime : Long? = null

  /**
   * Quote expiry date
   */
  @SerializedName("ed") var expiryDate : Long? = null
  @SerializedName("amt") var amount : Double = 0.0

  /**
   * Coupon object whose amount is subtracted
   * in [getBasePrice]
   */
  @SerializedName("cdd") var couponDetail : CouponDetail? = null

  @SerializedName("cdo") var cdo: JSONObject? = null

  /**
   * Return updated amount in string which is after
   * subtraction of coupon amount.
   */
  fun getBasePrice(context: Context): String {
    // For example, amount 1500.0 with coupon 200.7 subtracts 200, giving 1300.0, which is shown as
    // "1,300".
    var p = amount
    if (couponDetail?.couponAmount != null) {
      // Only the whole part of the coupon amount is subtracted
      p -= couponDetail!!.couponAmount!!.toInt()
    }
    return try {
      // A coupon larger than the amount shows as 0 instead of a negative price.
      if (p < 0) p = 0.0

      val formatter = NumberFormat.getNumberInstance(Locale.US)
      // Locale.US keeps comma grouping whatever the device locale is. Fractions are rounded away,
      // so 1300.6 becomes "1,301".
      formatter.maximumFractionDigits = 0
      val amt = formatter.format(p)
      String.format(context.getString(R.string.text_price), amt)
    } catch (e: Exception) {
      ""
    }
  }

  /**
   * cdo is not written, so an unparceled copy has it null. couponDetail is written, so
   * getBasePrice of an unparceled copy still subtracts the coupon.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(queryId)
    parcel.writeString(quoteId)
    // writeValue keeps a null Long as null, which writeLong could not do.
    parcel.writeValue(dateTime)
    parcel.writeValue(expiryDate)
    parcel.writeDouble(amount)
    parcel.writeParcelable(couponDetail, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  class QuoteDetailParcelCreator : Parcelable.Creator<PendingOrderQuoteDetail> {
    override fun createFromParcel(parcel: Parcel): PendingOrderQuoteDetail {
      return PendingOrderQuoteDetail(parcel)
    }

    override fun newArray(size: Int): Array<PendingOrderQuoteDetail?> {
      return arrayOfNulls(size)
    }
  }

  constructor(parcel: Parcel) : this() {
    queryId = parcel.readString()
    quoteId = parcel.readString()
    // The as? cast gives null when null was written.
    dateTime = parcel.readValue(Long::class.java.classLoader) as? Long
    expiryDate = parcel.readValue(Long::class.java.classLoader) as? Long
    amount = parcel.readDouble()
    couponDetail = parcel.readParcelable(CouponDetail::class.java.classLoader)
  }

  companion object {
    @JvmField val CREATOR: QuoteDetailParcelCreator =
        QuoteDetailParcelCreator()
  }
}
