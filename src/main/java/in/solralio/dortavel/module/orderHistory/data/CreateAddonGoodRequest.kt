/*
 * Builds a request body holding a good id, a product id, a query id, a service number and a list
 * of selected answers, each under a short Gson key. The class is also Parcelable, so a request can
 * be handed between Android components. The Parcel constructor reads the five fields in the order
 * writeToParcel writes them: two nullable Ints, two strings and a typed list.
 */
package `in`.solralio.dortavel.module.orderHistory.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseRequest
import `in`.solralio.dortavel.common_module_data.AddonSelectedOptionRequest

class CreateAddonGoodRequest() : BaseRequest(), Parcelable {
    @SerializedName("gid")
    var goodId: Int? = null
    @SerializedName("pid")
    var productId: Int? = null
    @SerializedName("qid")
    var queryId: String? = null
    @SerializedName("sn")
    var serviceNumber: String? = null
    @SerializedName("li")
    var answerList: List<AddonSelectedOptionRequest>? = null

    constructor(parcel: Parcel) : this() {
        goodId = parcel.readValue(Int::class.java.classLoader) as? Int
        productId = parcel.readValue(Int::class.java.classLoader) as? Int
        queryId = parcel.readString()
        serviceNumber = parcel.readString()
        // createTypedArrayList rebuilds each answer through AddonSelectedOptionRequest.CREATOR and
        // pairs with writeTypedList. A list that was null when written comes back as null.
        answerList = parcel.createTypedArrayList(AddonSelectedOptionRequest.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(goodId)
        parcel.writeValue(productId)
        parcel.writeString(queryId)
        parcel.writeString(serviceNumber)
        parcel.writeTypedList(answerList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateAddonGoodRequest> {
        override fun createFromParcel(parcel: Parcel): CreateAddonGoodRequest {
            return CreateAddonGoodRequest(parcel)
        }

        override fun newArray(size: Int): Array<CreateAddonGoodRequest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns true for any argument.
     */
    override fun isValid(s: String?): Boolean {
        return true
    }
}
