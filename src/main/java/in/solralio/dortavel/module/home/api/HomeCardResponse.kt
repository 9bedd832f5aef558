/*
 * Describes one home-screen card that Gson fills from JSON and that can pass between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must write and read the
 * same fields in the same order, because a Parcel holds no field names. Three fields are never
 * parcelled: actionResponse, defaultActionResponse and productDetailResponse. A card rebuilt from
 * a Parcel therefore has them null. viewType marks a card as a loading placeholder, which
 * isLoading checks.
 */
package `in`.solralio.dortavel.module.home.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.ActionResponse
import `in`.solralio.dortavel.common.api.BaseResponse
import `in`.solralio.dortavel.module.home.data.HomeViewModel

class HomeCardResponse : BaseResponse<HomeCardResponse>, Parcelable {
    @SerializedName("title") var messageLine1: String? = null
    @SerializedName("serviceTxt") var messageLine2: String? = null
    @SerializedName("priceDesc") var messageLine3: String? = null
    @SerializedName("desc") var messageLine4: String? = null
    @SerializedName("id") var serviceType: Int = 0
    @SerializedName("key") var key: String? = null
    @SerializedName("color") var textColor: String? = null
    @SerializedName("_actnTxt") var actionText: String? = null
    @SerializedName("imgn") var imageName: String? = null
    /**
     * Has no JSON key of its own, yet it is parcelled with the rest.
     */
    var trackingEventName: String? = null
    @SerializedName("cdnUrl") var cdnUrl: String? = null
    /**
     * This default stays when the JSON lacks type, because the no-arg constructor runs the
     * initializers before Gson sets fields.
     */
    @SerializedName("type") var homeType: Int = HomeViewModel.HomeCardType.serviceCard.serviceType
    @SerializedName("templateKey") var templateKey: String? = ""
    @SerializedName("color1") var color1: String? = null
    @SerializedName("color2") var color2: String? = null
    @SerializedName("color3") var color3: String? = null
    @SerializedName("bgColor") var bgColor: String? = null
    @SerializedName("imgURL") var imgURL: String? = null
    @SerializedName("_a") var actionResponse: ActionResponse? = null
    var defaultActionResponse: ActionResponse? = null
    var productDetailResponse: HomeCardDetailResponse? = null
    var isDeviceFound: Boolean = false
    var isActive: Boolean = false
    var viewType: Int = BaseResponse.VIEW_TYPE_NORMAL
    @SerializedName("expTxt") var expressText: String? = null

    fun isLoading(): Boolean {
        return viewType == BaseResponse.VIEW_TYPE_LOADING
    }

    /**
     * Runs after the property initializers above, so actionText starts as an empty string rather
     * than null. Gson or the Parcel constructor may overwrite it later.
     */
    init {
        actionText = ""
    }

    constructor()

    /**
     * The field order here is the wire format. Any added, removed or moved write must be matched
     * in the Parcel constructor, or every later value is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messageLine1)
        parcel.writeString(messageLine2)
        parcel.writeString(messageLine3)
        parcel.writeString(messageLine4)
        parcel.writeInt(serviceType)
        parcel.writeString(key)
        parcel.writeString(textColor)
        parcel.writeString(imageName)
        parcel.writeString(trackingEventName)
        parcel.writeString(cdnUrl)
        parcel.writeInt(homeType)
        parcel.writeString(color1)
        parcel.writeString(color2)
        parcel.writeString(color3)
        parcel.writeString(bgColor)
        parcel.writeString(imgURL)
        // Booleans go out as one byte, 1 or 0, and come back as true for any nonzero byte.
        parcel.writeByte(if (isDeviceFound) 1 else 0)
        parcel.writeByte(if (isActive) 1 else 0)
        parcel.writeInt(viewType)
        parcel.writeString(expressText)
        parcel.writeString(templateKey)
        parcel.writeString(actionText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Calls this() first so the defaults and the init block run, then reads each value in write
     * order.
     */
    constructor(parcel: Parcel) : this() {
        messageLine1 = parcel.readString()
        messageLine2 = parcel.readString()
        messageLine3 = parcel.readString()
        messageLine4 = parcel.readString()
        serviceType = parcel.readInt()
        key = parcel.readString()
        textColor = parcel.readString()
        imageName = parcel.readString()
        trackingEventName = parcel.readString()
        cdnUrl = parcel.readString()
        homeType = parcel.readInt()
        color1 = parcel.readString()
        color2 = parcel.readString()
        color3 = parcel.readString()
        bgColor = parcel.readString()
        imgURL = parcel.readString()
        isDeviceFound = parcel.readByte().toInt() != 0
        isActive = parcel.readByte().toInt() != 0
        viewType = parcel.readInt()
        expressText = parcel.readString()
        templateKey = parcel.readString()
        actionText = parcel.readString()
    }

    /**
     * Kotlin exposes a companion named CREATOR as a static field, which is where Android looks for
     * a Parcelable's creator.
     */
    companion object CREATOR : Parcelable.Creator<HomeCardResponse> {
        override fun createFromParcel(parcel: Parcel): HomeCardResponse {
            return HomeCardResponse(parcel)
        }

        override fun newArray(size: Int): Array<HomeCardResponse?> {
            return arrayOfNulls(size)
        }
    }

}
