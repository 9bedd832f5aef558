/*
 * Reads the profile update result: the new image URL from iurl and the status from s, which stays
 * 0 when absent.
 */
package `in`.solralio.dortavel.module.profile.api

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class MyProfileUpdateResponse : BaseResponse<MyProfileUpdateResponse>() {
    @SerializedName("iurl")
    val imageUrl: String? = null

    @SerializedName("s")
    val status = 0

    override fun isValid(condition: String?, isStrict: Boolean): Boolean = true
}
