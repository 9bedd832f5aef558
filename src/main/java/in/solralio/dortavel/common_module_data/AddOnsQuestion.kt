/*
 * Holds one add-on question parsed from JSON together with its screen state, and carries both
 * across a Parcel. Server values arrive through the SerializedName keys, while showLoading,
 * showValidationError, selectedOption, inputType and maxLength are set locally. writeToParcel and
 * the Parcel constructor must keep the same field order, and CREATOR lets Android rebuild the
 * object from that stream.
 */
package `in`.solralio.dortavel.common_module_data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class AddOnsQuestion() : BaseResponse<AddOnsQuestion>(), Parcelable {

    @SerializedName("qid")
    var questionId: Int? = null

    @SerializedName("h")
    var head: String? = null

    @SerializedName("l")
    var label: String? = null

    @SerializedName("ut")
    var uiType: String? = null

    @SerializedName("df")
    var defaultValue: String? = null

    @SerializedName("v")
    var validator: String? = null

    @SerializedName("p")
    var piority: Int? = null

    @SerializedName("ism")
    var isMandatory: Boolean = false

    @SerializedName("oli")
    var optionsList: List<AddOnsQuestionOption>? = null

    var showLoading: Boolean = false
    var showValidationError: Boolean = false

    /**
     * Holds the current answer; setSelectedOption keeps it at one entry by clearing before adding.
     */
    var selectedOption: MutableList<AddonSelectedOptionRequest> = ArrayList()
    var inputType: Int = 1

    var maxLength: Int? = null

    /**
     * Replaces any previous answer, so after the call the list holds exactly this one item.
     */
    fun setSelectedOption(addOnsQuestionOption: AddonSelectedOptionRequest) {
        selectedOption.clear()
        selectedOption.add(addOnsQuestionOption)
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; swapping any two lines misreads
     * every value after them.
     */
    constructor(parcel: Parcel) : this() {
        questionId = parcel.readValue(Int::class.java.classLoader) as? Int
        head = parcel.readString()
        label = parcel.readString()
        uiType = parcel.readString()
        defaultValue = parcel.readString()
        validator = parcel.readString()
        piority = parcel.readValue(Int::class.java.classLoader) as? Int
        // Booleans travel as one byte, 1 for true and 0 for false.
        isMandatory = parcel.readByte() != 0.toByte()
        optionsList = parcel.createTypedArrayList(AddOnsQuestionOption)
        showLoading = parcel.readByte() != 0.toByte()
        showValidationError = parcel.readByte() != 0.toByte()
        inputType = parcel.readInt()
        maxLength = parcel.readValue(Int::class.java.classLoader) as? Int
        // Appends into the list the initializer already created, so it starts empty.
        parcel.readList(selectedOption, AddonSelectedOptionRequest::class.java.classLoader)

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps null for the nullable Ints, which a plain writeInt could not.
        parcel.writeValue(questionId)
        parcel.writeString(head)
        parcel.writeString(label)
        parcel.writeString(uiType)
        parcel.writeString(defaultValue)
        parcel.writeString(validator)
        parcel.writeValue(piority)
        parcel.writeByte(if (isMandatory) 1 else 0)
        parcel.writeTypedList(optionsList)
        parcel.writeByte(if (showLoading) 1 else 0)
        parcel.writeByte(if (showValidationError) 1 else 0)
        parcel.writeInt(inputType)
        parcel.writeValue(maxLength)
        parcel.writeList(selectedOption)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun isValid(condition: String?, isStrict: Boolean): Boolean = true

    companion object CREATOR : Parcelable.Creator<AddOnsQuestion> {
        override fun createFromParcel(parcel: Parcel): AddOnsQuestion {
            return AddOnsQuestion(parcel)
        }

        override fun newArray(size: Int): Array<AddOnsQuestion?> {
            return arrayOfNulls(size)
        }
    }

}
