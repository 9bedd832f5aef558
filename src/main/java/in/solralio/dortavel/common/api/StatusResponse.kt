/*
 * Gson-mapped status reply with a status code, a confirmation code and a message; isValid accepts
 * every response whatever it holds.
 */
package `in`.solralio.dortavel.common.api

import com.google.gson.annotations.SerializedName

class StatusResponse : BaseResponse<StatusResponse>(){

    @SerializedName("s")
    var status : Int = 0
    @SerializedName("sc")
    var statusConfirm : Int = 0
    @SerializedName("m")
    var statusMessage : String? = null

    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }

}
