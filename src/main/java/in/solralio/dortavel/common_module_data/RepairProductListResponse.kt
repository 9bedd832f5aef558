/*
 * Wraps a Gson-decoded product list and its image base URL, and accepts any validity check.
 */
package `in`.solralio.dortavel.common_module_data

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

import java.util.ArrayList

/**
 * Repair Product List response
 */
class RepairProductListResponse : BaseResponse<RepairProductListResponse>() {
    /**
     * Reading this before Gson sets it, or when the response has no "dt" key, throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName(value = "dt")
    lateinit var products : ArrayList<RepairProduct>

    @SerializedName(value = "piu")
    var baseUrl : String? = null
    override fun isValid(condition: String?, isStrict: Boolean): Boolean {
        return true
    }
}
