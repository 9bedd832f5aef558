package in.solralio.dortavel.payment.api.service;

import in.solralio.dortavel.payment.api.request.BankDetailRequest;
import in.solralio.dortavel.payment.api.response.BankDetailResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Executes the bank detail request for an IFSC code and returns the bank name.
 */
public class BankDetailApi extends BasePaymentApi<BankDetailApi.BankDetailService, BankDetailRequest, BankDetailResponse> {
    @Override
    public Call<BankDetailResponse> createCall(BankDetailService service, BankDetailRequest request) {
        // Sends the request's auth token as the X-AUTHORIZATION header and the IFSC code as the
        // form field "ifsc".
        return service.fetchBankDetail(request.getAuthToken(), request.getIfscCode());
    }

    @Override
    public Class<BankDetailService> getServiceClass() {
        return BankDetailService.class;
    }

    protected interface BankDetailService {

        /**
         * Api to get bank detail (bank name) from IFSC code
         */
        @FormUrlEncoded
        @POST("/payment-account/bank-detail")
        Call<BankDetailResponse> fetchBankDetail(@Header("X-AUTHORIZATION") String authToken, @Field("ifsc") String ifscCode);
    }
}
