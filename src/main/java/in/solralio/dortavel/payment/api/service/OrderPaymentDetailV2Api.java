package in.solralio.dortavel.payment.api.service;

import in.solralio.dortavel.payment.api.request.OrderPaymentDetailRequest;
import in.solralio.dortavel.payment.api.response.PaymentDetailResponseV2;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Fetches the payment detail page for an existing order using version 2 of the api.
 * Returns a {@link PaymentDetailResponseV2}.
 */
public class OrderPaymentDetailV2Api extends BasePaymentApi<OrderPaymentDetailV2Api.OrderPaymentDetailV2Service, OrderPaymentDetailRequest, PaymentDetailResponseV2> {

    @Override
    public Call<PaymentDetailResponseV2> createCall(OrderPaymentDetailV2Service service, OrderPaymentDetailRequest request) {
        // Takes the same order request as OrderPaymentDetailApi, but the reply is read as
        // PaymentDetailResponseV2, whose payment modes arrive grouped.
        return service.fetchOrderPaymentDetailV2(request.getAuthToken(), request.getOrderId());
    }

    @Override
    public Class<OrderPaymentDetailV2Service> getServiceClass() {
        return OrderPaymentDetailV2Service.class;
    }

    /**
     * The path differs from the first version only by the "-v2" suffix; the header and the "oid"
     * query stay the same.
     */
    interface OrderPaymentDetailV2Service {

        /**
         * Api to get payment detail for an added order
         */
        @GET("/change-payment-mode-v2")
        Call<PaymentDetailResponseV2> fetchOrderPaymentDetailV2(@Header("X-AUTHORIZATION") String authToken, @Query("oid") String orderId);
    }
}
