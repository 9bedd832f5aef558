/*
 * Wraps the parsed add-on list; isValid accepts the response whenever the "li" list was present,
 * even if empty.
 */
package `in`.solralio.dortavel.common_module_data

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class AddOnsListResponse : BaseResponse<AddOnsListResponse>() {
    @SerializedName("li")
    var addOnsList: List<AddOns>? = null
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return addOnsList != null
    }
}
