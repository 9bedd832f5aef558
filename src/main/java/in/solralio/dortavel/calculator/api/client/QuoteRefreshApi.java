/*
 * Builds the form-encoded POST to /pquote/refresh, which carries only the auth token header and
 * the summary field taken from a QuoteRefreshRequest.
 */
package in.solralio.dortavel.calculator.api.client;

import in.solralio.dortavel.calculator.api.request.QuoteRefreshRequest;
import in.solralio.dortavel.calculator.api.response.QuoteRefreshResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class QuoteRefreshApi extends CalcBaseApi<QuoteRefreshApi.QuoteRefreshService, QuoteRefreshRequest, QuoteRefreshResponse> {
    @Override
    public Call<QuoteRefreshResponse> createCall(QuoteRefreshService service, QuoteRefreshRequest request) {
        // Unlike QuoteApi, no srt field is sent. QuoteRefreshRequest counts itself valid only when
        // the summary is non-empty, so the summary field is expected to carry text.
        return service.refreshQuote(request.getAuthToken(), request.getSummary());
    }

    @Override
    public Class<QuoteRefreshService> getServiceClass() {
        return QuoteRefreshService.class;
    }

    /**
     * service class for quote refresh
     */
    protected interface QuoteRefreshService {
        @FormUrlEncoded
        @POST("/pquote/refresh")
        Call<QuoteRefreshResponse> refreshQuote(@Header("X-AUTHORIZATION") String authToken, @Field("summary") String summary);
    }
}
