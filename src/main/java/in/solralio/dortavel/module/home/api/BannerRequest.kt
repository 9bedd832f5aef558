/*
 * Holds the optional filters of a banner request: brand, location key, referrer, pin code,
 * product, product line and user type. Its validity check accepts any condition.
 */
package `in`.solralio.dortavel.module.home.api

import `in`.solralio.dortavel.common.api.BaseRequest

class BannerRequest : BaseRequest() {

    private var brandId: Int? = null

    private var locationKey: String? = null

    private var referrer: String? = null

    private var pinCode: Int? = null

    private var productId: Int? = null

    private var productLineId: Int? = null

    private var userType: Int? = null

    override fun isValid(s: String?): Boolean {
        return true
    }
}
