/*
 * Builds a GET for payment details with the request's auth token in the X-AUTHORIZATION header and
 * its other values in the query string; the response type is shared with PaymentDetailV2Service.
 */
package in.solralio.dortavel.payment.api.service;

import in.solralio.dortavel.payment.api.request.PaymentDetailRequest;
import in.solralio.dortavel.payment.api.response.PaymentDetailResponseV2;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Fetches payment details for a quote. The pin code is a String and the other values are ints,
 * sent as the query parameters id, qa, imgc and pc.
 */
public class PaymentDetailService extends PaymentBaseService<PaymentDetailService.PaymentDetailApi, PaymentDetailRequest,
        PaymentDetailResponseV2> {

    @Override
    public Call<PaymentDetailResponseV2> createCall(PaymentDetailApi serviceApi, PaymentDetailRequest request) {
        // Argument order must match getPaymentDetail: product line id, quote amount, image count,
        // then pin code; swapping two of the int arguments would still compile but send the wrong
        // values.
        return serviceApi.getPaymentDetail(request.getAuthToken(),
                request.getProductLineId(),
                request.getQuoteAmount(),
                request.getGadgetImageCount(),
                request.getPinCode());
    }

    @Override
    public Class<PaymentDetailApi> getServiceClass() {
        return PaymentDetailApi.class;
    }

    interface PaymentDetailApi {
        /**
         * Unlike the sibling paths, this one has no leading slash, so Retrofit appends it to the
         * base URL's path instead of the host root; int values are always sent, zero as 0.
         */
        @GET("v1/payment/detail")
        Call<PaymentDetailResponseV2> getPaymentDetail(@Header("X-AUTHORIZATION") String authToken,
                                                       @Query("id") int productLineId,
                                                       @Query("qa") int quoteAmount,
                                                       @Query("imgc") int gadgetImageCount,
                                                       @Query("pc") String pinCode);

    }
}
