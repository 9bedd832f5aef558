/*
 * Adds no members; it narrows CustomerRequest so each payment service takes a PaymentBaseRequest
 * and answers with a self-typed PaymentBaseResponse.
 */
package in.solralio.dortavel.payment.api.service;

import in.solralio.dortavel.payment.api.request.PaymentBaseRequest;
import in.solralio.dortavel.payment.api.response.PaymentBaseResponse;
import in.solralio.dortavel.user_module.common.CustomerRequest;

public abstract class PaymentBaseService<U, T extends PaymentBaseRequest, L extends PaymentBaseResponse<L>> extends CustomerRequest<U, T, L> {

}
