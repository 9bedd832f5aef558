/*
 * Wraps the JSON list "sl" of ActiveService entries; its validity check only defers to the base
 * class and adds no rule of its own.
 */
package `in`.solralio.dortavel.module.home.api

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class ActiveServiceList : BaseResponse<ActiveServiceList>() {

    @SerializedName("sl")
    var activeProductlines: MutableList<ActiveService>? = null

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return super.isValid(condition, isStrict)
    }
}
