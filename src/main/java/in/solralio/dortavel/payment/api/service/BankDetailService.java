/*
 * Posts bank details to /v1/payment/bank-detail: createCall reads the auth token from the request
 * into the X-AUTHORIZATION header and sends the whole request as the body, and getServiceClass
 * names the Retrofit interface that serviceApi implements.
 */
package in.solralio.dortavel.payment.api.service;

import in.solralio.dortavel.payment.api.request.BankDetailRequest;
import in.solralio.dortavel.payment.api.response.BankDetailResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class BankDetailService extends PaymentBaseService<BankDetailService.BankDetailApi, BankDetailRequest,
        BankDetailResponse> {
    @Override
    public Call<BankDetailResponse> createCall(BankDetailApi serviceApi, BankDetailRequest request) {
        return serviceApi.postBankDetail(request.getAuthToken(), request);
    }

    @Override
    public Class<BankDetailApi> getServiceClass() {
        return BankDetailApi.class;
    }

    /**
     * The leading slash makes Retrofit resolve the path from the host root, dropping any path
     * segment on the base URL.
     */
    protected interface BankDetailApi {
        @POST("/v1/payment/bank-detail")
        Call<BankDetailResponse> postBankDetail(@Header("X-AUTHORIZATION") String authToken,
                                                @Body BankDetailRequest request);
    }
}
