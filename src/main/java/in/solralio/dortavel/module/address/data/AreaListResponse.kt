/*
 * Wraps the list of areas under key "al"; the private setter means only Gson's reflective field
 * write fills it, and it stays null if the key is absent.
 */
package `in`.solralio.dortavel.module.address.data

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse
import java.util.ArrayList

class AreaListResponse : BaseResponse<AreaListResponse>() {

    @SerializedName("al")
    var areaInfos: ArrayList<AreaInfo>? = null
        private set

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }
}
