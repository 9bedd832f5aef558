/*
 * Request body for an order, holding a message, a slot id, a date in milliseconds, integer ids, a
 * store id, a service type and a remove-store flag. getData turns it into JSON.
 */
package `in`.solralio.dortavel.module.orderHistory.data

import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseRequest

class OrderConfirmRescheduleRequest : BaseRequest() {

    @SerializedName("oid") @Expose
    internal var orderId: String? = null
    @SerializedName("msg") @Expose
    internal var message: String? = null
    @SerializedName("sid") @Expose
    internal var slotId: Int = 0
    @SerializedName("dm") @Expose
    internal var dateInMilli: Long = 0
    @SerializedName("mids") @Expose
    internal var messageId: IntArray? = null
    @SerializedName("strId") @Expose
    var storeId: String? = null
    @SerializedName("srt") @Expose
    var serviceType = 2
    @SerializedName("rmst") @Expose
    var isRemoveStoreId: Boolean = false

    /**
     * Runs after the property initializer, so isRemoveStoreId is true on every new instance.
     */
    init {
        isRemoveStoreId = true
    }

    fun getData(): String {
        val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
        return gson.toJson(this)
    }

    override fun isValid(s: String?): Boolean {
        return true
    }
}
