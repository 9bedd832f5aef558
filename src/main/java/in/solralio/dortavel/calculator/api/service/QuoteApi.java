/*
 * Creates a quote by posting QuoteRequestData to /v1/quote, and CalcBaseApi supplies the URLs,
 * service name and extra headers.
 */
package in.solralio.dortavel.calculator.api.service;

import in.solralio.dortavel.calculator.api.response.QuoteResponse;
import in.solralio.dortavel.calculator.model.QuoteRequestData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class QuoteApi extends CalcBaseApi<QuoteApi.QuoteService, QuoteRequestData, QuoteResponse> {

  /**
   * The auth token is taken from the request object rather than from SignInManager and sent as
   * X-AUTHORIZATION, and the whole object is the POST body.
   */
  @Override
  public Call<QuoteResponse> createCall(QuoteService quoteService, QuoteRequestData sellRequest) {
    return quoteService.createQuote(sellRequest.getAuthToken(), sellRequest);
  }

  @Override
  public Class<QuoteService> getServiceClass() {
    return QuoteService.class;
  }

  protected interface QuoteService {

    @POST("/v1/quote")
    Call<QuoteResponse> createQuote(@Header("X-AUTHORIZATION") String authToken, @Body QuoteRequestData quoteRequestData);

  }
}
