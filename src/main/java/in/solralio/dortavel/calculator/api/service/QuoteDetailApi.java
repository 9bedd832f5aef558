/*
 * Fetches an existing quote by id with a GET to /v1/quote-details, and returns the same
 * QuoteResponse type that QuoteApi returns.
 */
package in.solralio.dortavel.calculator.api.service;

import in.solralio.dortavel.calculator.api.response.QuoteResponse;
import in.solralio.dortavel.calculator.model.master.QuoteDetailRequest;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class QuoteDetailApi extends CalcBaseApi<QuoteDetailApi.QuoteDetailService, QuoteDetailRequest, QuoteResponse> {

  /**
   * Only the token and the quote id leave the request: the token goes in X-AUTHORIZATION and the
   * id in the qid query parameter. For example, quote id 42 gives /v1/quote-details?qid=42, and
   * Retrofit drops the parameter when the id is null.
   */
  @Override
  public Call<QuoteResponse> createCall(QuoteDetailService quoteDetailService, QuoteDetailRequest quoteDetailRequest) {
    return quoteDetailService.getQuoteDetails(quoteDetailRequest.getAuthToken(), quoteDetailRequest.getQuoteId());
  }

  @Override
  public Class<QuoteDetailService> getServiceClass() {
    return QuoteDetailService.class;
  }

  protected interface QuoteDetailService {
    @GET("/v1/quote-details")
    Call<QuoteResponse> getQuoteDetails(@Header("X-AUTHORIZATION") String authToken, @Query("qid") String quoteId);
  }
}
