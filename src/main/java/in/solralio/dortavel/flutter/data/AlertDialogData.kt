/*
 * Carries an alert dialog's message, button labels and button flags, filled by Gson from the JSON
 * keys in each SerializedName, not from the property names.
 */
package `in`.solralio.dortavel.flutter.data

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class AlertDialogData : BaseResponse<AlertDialogData>() {

    @SerializedName("text")
    val text: String? = null

    @SerializedName("posBtnTxt")
    val positiveBtnTxt: String? = null

    @SerializedName("negBtnTxt")
    val negativeBtnTxt: String? = null

    @SerializedName("isPosBtn")
    val showPositiveBtn: Int = 0

    @SerializedName("isNegBtn")
    val showNegativeBtn: Int = 0

    /**
     * Validation always succeeds, whatever the arguments.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

    companion object

}
