/*
 * Builds the same payment detail query as the version 1 call but against the version 2 path, so
 * the body is parsed as PaymentDetailResponseV2 with grouped payment modes.
 */
package in.solralio.dortavel.payment.api.service;

import in.solralio.dortavel.payment.api.request.PaymentDetailRequest;
import in.solralio.dortavel.payment.api.response.PaymentDetailResponseV2;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Fetches the payment detail page with a {@link PaymentDetailResponseV2} using version 2 of the API.
 */
public class PaymentDetailV2Api extends BasePaymentApi<PaymentDetailV2Api.PaymentDetailV2Service, PaymentDetailRequest, PaymentDetailResponseV2> {

    @Override
    public Call<PaymentDetailResponseV2> createCall(PaymentDetailV2Service service, PaymentDetailRequest request) {
        // Maps productLineId to "id", quoteAmount to "qa" and pinCode to "pc". For example, a
        // request with quote 5000, no product line id and no pin code gives the query
        // id=0&qa=5000.
        return service.fetchPaymentDetailV2(request.getAuthToken(),
                request.getProductLineId(), request.getQuoteAmount(), request.getPinCode());
    }

    @Override
    public Class<PaymentDetailV2Service> getServiceClass() {
        return PaymentDetailV2Service.class;
    }

    interface PaymentDetailV2Service {

        /**
         * Api to get payment detail
         */
        @GET("/payment-detail-v2")
        Call<PaymentDetailResponseV2> fetchPaymentDetailV2(@Header("X-AUTHORIZATION") String authToken, @Query("id") int productLineId, @Query("qa") int quoteAmount, @Query("pc") String pinCode);
    }
}
