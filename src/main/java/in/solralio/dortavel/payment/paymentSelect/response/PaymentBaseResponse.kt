/*
 * Groups payment responses as a self-typed BaseResponse family and adds no members of its own.
 */
package `in`.solralio.dortavel.payment.paymentSelect.response

import `in`.solralio.dortavel.common.api.BaseResponse

abstract class PaymentBaseResponse<T : PaymentBaseResponse<T>> : BaseResponse<T>()
