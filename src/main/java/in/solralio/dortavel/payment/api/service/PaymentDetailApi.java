/*
 * Builds the Retrofit GET call for version 1 payment detail from a PaymentDetailRequest. It sends
 * the product line id, quote amount and pin code as query parameters and the auth token as a
 * header.
 */
package in.solralio.dortavel.payment.api.service;

import in.solralio.dortavel.payment.api.request.PaymentDetailRequest;
import in.solralio.dortavel.payment.api.response.PaymentDetailResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Fetches the payment detail page with a {@link PaymentDetailResponse}.
 */
public class PaymentDetailApi extends BasePaymentApi<PaymentDetailApi.PaymentDetailService, PaymentDetailRequest, PaymentDetailResponse> {

    @Override
    public Call<PaymentDetailResponse> createCall(PaymentDetailService service, PaymentDetailRequest request) {
        // The two ints are always sent, so an unset product line id goes out as id=0; a null pin
        // code is left out of the URL by Retrofit.
        return service.fetchPaymentDetail(request.getAuthToken(),
                request.getProductLineId(), request.getQuoteAmount(), request.getPinCode());
    }

    @Override
    public Class<PaymentDetailService> getServiceClass() {
        return PaymentDetailService.class;
    }

    interface PaymentDetailService {

        /**
         * Api to get payment detail
         */
        @GET("/payment-detail")
        Call<PaymentDetailResponse> fetchPaymentDetail(@Header("X-AUTHORIZATION") String authToken, @Query("id") int productLineId, @Query("qa") int quoteAmount, @Query("pc") String pinCode);
    }
}
