/*
 * Builds the Retrofit GET call that fetches the available payment modes for an existing order and
 * parses them into a PaymentDetailResponse. The order id goes in the "oid" query parameter and the
 * auth token in the X-AUTHORIZATION header.
 */
package in.solralio.dortavel.payment.api.service;

import in.solralio.dortavel.payment.api.request.OrderPaymentDetailRequest;
import in.solralio.dortavel.payment.api.response.PaymentDetailResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Fetches the payment detail page for an existing order with a {@link PaymentDetailResponse}.
 */
public class OrderPaymentDetailApi extends BasePaymentApi<OrderPaymentDetailApi.OrderPaymentDetailService, OrderPaymentDetailRequest, PaymentDetailResponse> {
    @Override
    public Call<PaymentDetailResponse> createCall(OrderPaymentDetailService service, OrderPaymentDetailRequest request) {
        // OrderPaymentDetailRequest reports itself invalid when its order id is null or empty.
        return service.fetchOrderPaymentDetail(request.getAuthToken(), request.getOrderId());
    }

    @Override
    public Class<OrderPaymentDetailService> getServiceClass() {
        return OrderPaymentDetailService.class;
    }

    interface OrderPaymentDetailService {

        /**
         * Api to get payment detail for an added order
         */
        @GET("/change-payment-mode")
        Call<PaymentDetailResponse> fetchOrderPaymentDetail(@Header("X-AUTHORIZATION") String authToken, @Query("oid") String orderId);
    }
}
