/*
 * Open base for order-detail replies, whose viewType defaults to VIEW_TYPE_NORMAL and may be
 * overridden.
 */
package `in`.solralio.dortavel.module.orderHistory.response

import `in`.solralio.dortavel.common.api.BaseResponse

open class OrderDetailBaseResponse : BaseResponse<OrderDetailBaseResponse>() {
    open var viewType: Int = VIEW_TYPE_NORMAL
}
