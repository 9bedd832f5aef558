/*
 * Fetches offered payment modes by posting an OfferedPaymentModesRequest to /v1/payment/offers,
 * with the request's auth token in the X-AUTHORIZATION header and the request object itself
 * serialized as the body.
 */
package in.solralio.dortavel.payment.api.service;

import in.solralio.dortavel.payment.api.request.OfferedPaymentModesRequest;
import in.solralio.dortavel.payment.api.response.OfferedPaymentModesResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class OfferedPaymentModesService extends PaymentBaseService<OfferedPaymentModesService.OfferedPaymentModesApi, OfferedPaymentModesRequest, OfferedPaymentModesResponse> {
    @Override
    public Call<OfferedPaymentModesResponse> createCall(OfferedPaymentModesApi serviceApi, OfferedPaymentModesRequest request) {
        // The token travels as a header, while the same request object becomes the body, so its
        // qa, pc and plid fields are what the server reads.
        return serviceApi.fetchOfferedModes(request.getAuthToken(), request);
    }

    @Override
    public Class<OfferedPaymentModesApi> getServiceClass() {
        return OfferedPaymentModesApi.class;
    }

    protected interface OfferedPaymentModesApi {
        @POST("/v1/payment/offers")
        Call<OfferedPaymentModesResponse> fetchOfferedModes(@Header("X-AUTHORIZATION") String authToken,
                                                            @Body OfferedPaymentModesRequest request);
    }
}
