/*
 * Re-quotes by posting a ReQuoteRequest to /v1/quote-requote and gets back a ReQuoteResponse, and
 * CalcBaseApi supplies the URLs, service name and extra headers.
 */
package in.solralio.dortavel.calculator.api.service;

import in.solralio.dortavel.calculator.api.request.ReQuoteRequest;
import in.solralio.dortavel.calculator.api.response.ReQuoteResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class ReQuoteApi extends CalcBaseApi<ReQuoteApi.ReQuoteService, ReQuoteRequest, ReQuoteResponse> {

  /**
   * As with the other quote calls, the token is taken from the request and sent as
   * X-AUTHORIZATION, and the whole request is the POST body.
   */
  @Override
  public Call<ReQuoteResponse> createCall(ReQuoteService reQuoteService, ReQuoteRequest reQuoteRequest) {
    return reQuoteService.requote(reQuoteRequest.getAuthToken(), reQuoteRequest);
  }

  @Override
  public Class<ReQuoteService> getServiceClass() {
    return ReQuoteService.class;
  }

  protected interface ReQuoteService {
    @POST("/v1/quote-requote")
    Call<ReQuoteResponse> requote(@Header("X-AUTHORIZATION") String authToken, @Body ReQuoteRequest reQuoteRequest);
  }

}
