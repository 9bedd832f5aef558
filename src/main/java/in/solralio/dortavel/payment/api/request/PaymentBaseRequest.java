package in.solralio.dortavel.payment.api.request;

import in.solralio.dortavel.common.api.BaseRequest;

/**
 * A base request for the payment api requests.
 *
 * @see in.solralio.dortavel.common.api.BaseRequest
 * @see in.solralio.dortavel.payment.api.service.BasePaymentApi
 */
public abstract class PaymentBaseRequest extends BaseRequest {
}
