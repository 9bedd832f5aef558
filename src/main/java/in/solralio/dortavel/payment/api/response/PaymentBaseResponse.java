package in.solralio.dortavel.payment.api.response;

import in.solralio.dortavel.common.api.BaseResponse;

/**
 * A base response for the payment api requests.
 *
 * @see BaseResponse
 * @see in.solralio.dortavel.payment.api.service.BasePaymentApi
 */
public abstract class PaymentBaseResponse<T extends PaymentBaseResponse<T>> extends BaseResponse<T> {
}
