/*
 * Represents one home screen card. From JSON it takes four message lines, service and display type
 * codes, an image name, product detail strings, an action, a title, an HTML URL and a tracking
 * event name. It also holds fields with no JSON name, such as cdnUrl, device flags and a
 * ProductDetailResponse. The card moves between components as a Parcelable, and viewType marks it
 * as a normal card or as a loading placeholder checked by isLoading.
 */
package `in`.solralio.dortavel.module.home.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.ActionResponse
import `in`.solralio.dortavel.common.api.BaseResponse
import `in`.solralio.dortavel.module.orderHistory.response.ProductDetailResponse

class HomeCard() : BaseResponse<HomeCard>(), Parcelable {

    var viewType: Int = VIEW_TYPE_NORMAL

    @SerializedName("l1")
    var messageLine1: String? = null

    @SerializedName("l2")
    var messageLine2: String? = null

    @SerializedName("l3")
    var messageLine3: String? = null

    @SerializedName("l4")
    var messageLine4: String? = null

    @SerializedName("st")
    var serviceType: Int = 0

    @SerializedName("in")
    var imageName: String? = null

    @SerializedName("pdl")
    var productDetailList: MutableList<String>? = null

    @SerializedName("cdt")
    var cardDisplayType: Int = 0

    @SerializedName("a")
    var actionResponse: ActionResponse? = null

    @SerializedName("hct")
    var title: String? = null

    @SerializedName("hurl")
    var htmlUrl: String? = null

    @SerializedName("ten")
    var trackingEventName: String? = null

    var cdnUrl: String? = null

    var isDiagnose: Boolean = false

    var imageUri: String? = null

    var isDeviceNotFound: Boolean = false

    var productDetailResponse: ProductDetailResponse? = null

    var isDeviceFound: Boolean = false


    /**
     * Reads fields in exactly the order writeToParcel writes them, ending with viewType. A new
     * field must go at the same position in both methods, or every later read is shifted.
     */
    constructor(parcel: Parcel) : this() {
        parcel.apply {
            messageLine1 = readString()
            messageLine2 = readString()
            messageLine3 = readString()
            messageLine4 = readString()
            serviceType = readInt()
            imageName = readString()
            // createStringArrayList is the counterpart of writeStringList and gives null when a
            // null list was written.
            productDetailList = createStringArrayList()
            cardDisplayType = readInt()
            title = readString()
            htmlUrl = readString()
            trackingEventName = readString()
            cdnUrl = readString()
            // Booleans travel as one byte, 1 or 0, and any nonzero byte reads back as true.
            isDiagnose = readByte() != 0.toByte()
            imageUri = readString()
            isDeviceNotFound = readByte() != 0.toByte()
            productDetailResponse = readParcelable(ProductDetailResponse::class.java.classLoader)
            isDeviceFound = readByte() != 0.toByte()
            viewType = readInt()
        }
    }

    /**
     * True only for a loading placeholder card, which is marked by VIEW_TYPE_LOADING rather than
     * by any data field.
     */
    fun isLoading(): Boolean {
        return viewType == BaseResponse.VIEW_TYPE_LOADING
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(messageLine1)
            writeString(messageLine2)
            writeString(messageLine3)
            writeString(messageLine4)
            writeInt(serviceType)
            writeString(imageName)
            writeStringList(productDetailList)
            writeInt(cardDisplayType)
            writeString(title)
            writeString(htmlUrl)
            writeString(trackingEventName)
            writeString(cdnUrl)
            writeByte(if (isDiagnose) 1 else 0)
            writeString(imageUri)
            writeByte(if (isDeviceNotFound) 1 else 0)
            writeParcelable(productDetailResponse, flags)
            writeByte(if (isDeviceFound) 1 else 0)
            writeInt(viewType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR to rebuild cards from a Parcel, and newArray lets arrays of cards
     * be unparceled.
     */
    companion object CREATOR : Parcelable.Creator<HomeCard> {
        override fun createFromParcel(parcel: Parcel): HomeCard {
            return HomeCard(parcel)
        }

        override fun newArray(size: Int): Array<HomeCard?> {
            return arrayOfNulls(size)
        }
    }

}
