/*
 * Models a service entry that Gson decodes from short JSON keys, and each entry can hold a nested
 * list of child entries of the same type. Entries sort with active ones first and higher priority
 * first. clone makes a copy through a Gson round trip. Entries travel between Android components
 * as a Parcel, so the read order in the Parcel constructor must match writeToParcel field by
 * field.
 */
package `in`.solralio.dortavel.module.home.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.ActionResponse
import `in`.solralio.dortavel.common.api.BaseResponse

class ServiceResponse() : BaseResponse<ServiceResponse>(), Comparable<ServiceResponse>, Parcelable {
    @field:SerializedName("_k")
    var serviceKey: String? = null
    @field:SerializedName("serid")
    var serviceId: Int = 0
    @field:SerializedName("_p")
    var priority: Int = 0
    @field:SerializedName("img_n")
    var imageUrl: String? = null
    @field:SerializedName("_l")
    var serviceLabel: String? = null
    /**
     * Has no serialized name, so Gson maps it under its own field name; clone still copies it and
     * the Parcel still carries it.
     */
    var viewType: Int = VIEW_TYPE_NORMAL
    @field:SerializedName("isActive")
    var isActive: Byte = 0
    @field:SerializedName("_a")
    var actionResponse: ActionResponse? = null
    /**
     * Child entries of the same type, parcelled recursively through CREATOR.
     */
    @field:SerializedName("sl")
    var data: ArrayList<ServiceResponse>? = ArrayList()
    @field:SerializedName("_l1")
    var serviceDescription: String? = null
    @field:SerializedName("sc")
    var serviceColor: String? = "#000000"
    @field:SerializedName("head")
    var heading: String? = ""
    @field:SerializedName("isService")
    var isService: Byte = 1
    @field:SerializedName("isGroup")
    var isGroup: Byte = 0
    @field:SerializedName("_first")
    var firstServiceView: Byte = 0
    @field:SerializedName("grp_id")
    var groupId: String? = ""
    @field:SerializedName("grp_img_n")
    var groupImageName: String? = ""

    /**
     * Only an isActive value of 1 counts as active; any other byte is inactive. For example, two
     * active entries with priorities 5 and 9 give 9 - 5 = 4, so the priority 9 entry sorts first.
     * An active entry always comes before an inactive one, whatever their priorities.
     */
    override fun compareTo(other: ServiceResponse): Int {
        return if (isActive == 1.toByte() && other.isActive == 1.toByte()) {
            // priority descending
            other.priority - priority
        } else if (isActive == 1.toByte()) {
            -1
        } else if (other.isActive == 1.toByte()) {
            1
        } else {
            other.priority - priority
        }
    }
    /**
     * Copies through JSON, so nested children and the action come back as new objects, not shared
     * references.
     */
    fun clone(): ServiceResponse {
        return Gson().fromJson(Gson().toJson(this, ServiceResponse::class.java), ServiceResponse::class.java)
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value.
     */
    constructor(parcel: Parcel) : this() {
        serviceKey = parcel.readString()
        serviceId = parcel.readInt()
        priority = parcel.readInt()
        imageUrl = parcel.readString()
        serviceLabel = parcel.readString()
        viewType = parcel.readInt()
        isActive = parcel.readByte()
        // The action is carried as a Serializable. The child list that follows is rebuilt with
        // this same CREATOR, and a null list comes back as null rather than empty.
        actionResponse = parcel.readSerializable() as ActionResponse?
        data = parcel.createTypedArrayList(CREATOR)
        serviceDescription = parcel.readString()
        serviceColor = parcel.readString()
        heading = parcel.readString()
        isGroup = parcel.readByte()
        firstServiceView = parcel.readByte()
        groupId = parcel.readString()
        groupImageName = parcel.readString()
        isService = parcel.readByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceKey)
        parcel.writeInt(serviceId)
        parcel.writeInt(priority)
        parcel.writeString(imageUrl)
        parcel.writeString(serviceLabel)
        parcel.writeInt(viewType)
        parcel.writeByte(isActive)
        parcel.writeSerializable(actionResponse)
        parcel.writeTypedList(data)
        parcel.writeString(serviceDescription)
        parcel.writeString(serviceColor)
        parcel.writeString(heading)
        parcel.writeByte(isGroup)
        parcel.writeByte(firstServiceView)
        parcel.writeString(groupId)
        parcel.writeString(groupImageName)
        parcel.writeByte(isService)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceResponse> {
        override fun createFromParcel(parcel: Parcel): ServiceResponse {
            return ServiceResponse(parcel)
        }

        override fun newArray(size: Int): Array<ServiceResponse?> {
            return arrayOfNulls(size)
        }
    }

}
