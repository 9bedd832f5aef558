/*
 * Holds one service-provider order as parsed by Gson from short JSON keys, and lets Android
 * components pass it between each other as a Parcelable. The Parcel constructor rebuilds an
 * instance by reading values back in exactly the sequence writeToParcel wrote them, so the two
 * methods act as one fixed wire format. currentOrderTrack turns the raw orderStatusKey string into
 * an ORDER_STATUS value for display.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.AppConstant.ORDER_STATUS

/**
 * Only fields written in writeToParcel survive a parcel round trip, so orderServiceList
 * comes back null.
 */
class SpOrderDetailResponse() : OrderDetailBaseResponse(), Parcelable {

    @SerializedName("osd")
    var orderServiceList: ArrayList<OrderServiceDetailsResponse>? = null

    @SerializedName("osk")
    var orderStatusKey: String? = null

    @SuppressLint("SimpleDateFormat")
    fun getOrderDate(): String {
        // The !! throws NullPointerException when orderDate is null, for example when the JSON
        // sends an explicit null for "odt" or a parcel carried a null string; the "" default only
        // covers a missing key.
        return orderDate!!
    }

    @SerializedName("odt")
    private var orderDate: String? = ""

    @SerializedName("pma")
    var paymentModeAmount: Int? = 0

    val currentOrderTrack: ORDER_STATUS
        get() {

            // Only two keys are recognised: "csh_sp_complete" gives PICKUP_COMPLETED and
            // "csh_sp_failed" gives PICKUP_CANCELLED, each resolved through ORDER_STATUS.fromId on
            // that constant's id; any other key, including null, gives PICKUP_IN_PROCESS.
            if (orderStatusKey == "csh_sp_complete") {
                return ORDER_STATUS.fromId(ORDER_STATUS.PICKUP_COMPLETED.id)
            } else if (orderStatusKey == "csh_sp_failed") {
                return ORDER_STATUS.fromId(ORDER_STATUS.PICKUP_CANCELLED.id)
            } else {
                return ORDER_STATUS.fromId(ORDER_STATUS.PICKUP_IN_PROCESS.id)
            }
        }

    /**
     * Returns true for every condition and strictness flag, so no parsed instance is ever rejected
     * here.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    @SerializedName("sn")
    var orderId: String? = null

    @SerializedName("st")
    var state: String? = null

    @SerializedName("s")
    var serviceType: String? = null

    @SerializedName("pn")
    var itemName: String? = null

    @SerializedName("pc")
    var productColor: String? = null

    @SerializedName("os")
    var orderStatus: String? = null

    @SerializedName("bu")
    var cdn: String? = null

    @SerializedName("in")
    var imageName: String? = null

    @SerializedName("oc")
    private var orderCategory: Int = 0

    @SerializedName("qa")
    var itemPrice: Int = 0

    @SerializedName("pmd")
    var paymentMode: String? = null

    @SerializedName("sdt")
    var scheduleDate: String? = null

    /**
     * Writes fifteen values in a fixed order that the Parcel constructor reads back one for one; a
     * field added here must be read at the same position there, or every later value shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(state)
        parcel.writeString(serviceType)
        parcel.writeString(orderDate)
        parcel.writeString(itemName)
        parcel.writeString(productColor)
        parcel.writeString(orderStatus)
        parcel.writeString(cdn)
        parcel.writeString(imageName)
        parcel.writeInt(orderCategory)
        parcel.writeInt(itemPrice)
        parcel.writeString(paymentMode)
        // writeValue is used for the nullable Int so that a null amount survives, which writeInt
        // could not do; it pairs with readValue in the constructor.
        parcel.writeValue(paymentModeAmount)
        parcel.writeString(scheduleDate)
        parcel.writeString(orderStatusKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates this companion by the name CREATOR to rebuild instances; createFromParcel
     * hands the parcel to the secondary constructor.
     */
    companion object CREATOR : Parcelable.Creator<SpOrderDetailResponse> {
        override fun createFromParcel(parcel: Parcel): SpOrderDetailResponse {
            return SpOrderDetailResponse(parcel)
        }

        override fun newArray(size: Int): Array<SpOrderDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Delegates to this() first so that every property initializer runs, then overwrites the
     * parcelled fields in the order they were written.
     */
    constructor(parcel: Parcel) : this() {
        orderId = parcel.readString()
        state = parcel.readString()
        serviceType = parcel.readString()
        orderDate = parcel.readString()
        itemName = parcel.readString()
        productColor = parcel.readString()
        orderStatus = parcel.readString()
        cdn = parcel.readString()
        imageName = parcel.readString()
        orderCategory = parcel.readInt()
        itemPrice = parcel.readInt()
        paymentMode = parcel.readString()
        // The safe cast yields null when the stored value was null or is not an Int.
        paymentModeAmount = parcel.readValue(Int::class.java.classLoader) as? Int
        scheduleDate = parcel.readString()
        orderStatusKey = parcel.readString()
    }
}
