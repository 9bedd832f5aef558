/*
 * Fetches payment details for an existing order with a GET to /v1/payment/change-mode, sending the
 * order id as query parameter oid and the auth token in the X-AUTHORIZATION header.
 */
package in.solralio.dortavel.payment.api.service;

import in.solralio.dortavel.payment.api.request.OrderPaymentDetailRequest;
import in.solralio.dortavel.payment.api.response.PaymentDetailResponseV2;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class PaymentDetailV2Service extends PaymentBaseService<PaymentDetailV2Service.PaymentDetailV2Api, OrderPaymentDetailRequest,
        PaymentDetailResponseV2> {

    @Override
    public Call<PaymentDetailResponseV2> createCall(PaymentDetailV2Api serviceApi, OrderPaymentDetailRequest request) {
        // Only the token and order id leave the request, and the result has the same
        // PaymentDetailResponseV2 type that PaymentDetailService returns.
        return serviceApi.getChangeMode(request.getAuthToken(), request.getOrderId());
    }

    @Override
    public Class<PaymentDetailV2Api> getServiceClass() {
        return PaymentDetailV2Api.class;
    }

    interface PaymentDetailV2Api {
        @GET("/v1/payment/change-mode")
        Call<PaymentDetailResponseV2> getChangeMode(
                @Header("X-AUTHORIZATION") String authToken,
                @Query("oid") String orderId
        );
    }
}
