/*
 * Wraps a bonus balance read from the bal key; balance stays null when absent, and isValid always
 * accepts.
 */
package `in`.solralio.dortavel.module.profile.api

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class BonusBalance : BaseResponse<BonusBalance>() {
	@SerializedName("bal")
	var balance: Int? = null

	override fun isValid(condition: String?, isStrict: Boolean): Boolean = true
}
