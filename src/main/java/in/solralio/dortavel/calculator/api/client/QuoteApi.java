/*
 * Builds the form-encoded POST to /pquote from a QuoteRequest. It sends the auth token as the
 * X-AUTHORIZATION header and the summary and service request type as the summary and srt fields.
 */
package in.solralio.dortavel.calculator.api.client;

import in.solralio.dortavel.calculator.api.request.QuoteRequest;
import in.solralio.dortavel.calculator.api.response.QuoteResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class QuoteApi extends CalcBaseApi<QuoteApi.QuoteService, QuoteRequest, QuoteResponse> {

    @Override
    public Call<QuoteResponse> createCall(QuoteService service, QuoteRequest request) {
        // The service request type comes from the request's getter, and QuoteRequest defaults it
        // to 0 unless it is set.
        return service.getQuote(request.getAuthToken(), request.getSummary(), request.getServiceRequestType());
    }

    @Override
    public Class<QuoteService> getServiceClass() {
        return QuoteService.class;
    }

    /**
     * service class for Get Quote
     */
    protected interface QuoteService {
        @FormUrlEncoded
        @POST("/pquote")
        Call<QuoteResponse> getQuote(@Header("X-AUTHORIZATION") String authToken, @Field("summary") String summary, @Field("srt") int serviceRequestType);
    }
}
