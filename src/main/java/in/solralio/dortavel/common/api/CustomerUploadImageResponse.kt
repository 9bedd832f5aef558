/*
 * Holds the result of a customer image upload, read by Gson from the JSON keys url, id and s.
 */
package `in`.solralio.dortavel.common.api

import android.text.TextUtils

import com.google.gson.annotations.SerializedName

class CustomerUploadImageResponse : BaseResponse<CustomerUploadImageResponse>(){

    @SerializedName("url")
    val url: String? = null

    @SerializedName("id")
    val imageId: String? = null

    @SerializedName("s")
    val status: Int = 0

    /**
     * Valid only when status is zero or more and an image id is present; the condition and
     * strictness arguments are ignored.
     */
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return status >= 0 && !TextUtils.isEmpty(imageId)
    }
}
