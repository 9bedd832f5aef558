/*
 * App configuration read by Gson: a customer care number and the value under gak, held as
 * directionApiKey.
 */
package `in`.solralio.dortavel.common.app_config.data

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class AppConfigResponse : BaseResponse<AppConfigResponse>(){

    //customer care number
    @SerializedName("ccNum")
    val customerCareNumber : String? = null

    @SerializedName("gak")
    val directionApiKey : String? = null

}
