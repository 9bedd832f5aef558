/*
 * Posts a calculator request to /v1/calculator and declares the service interface that
 * AlternateCalculatorApi also uses.
 */
package in.solralio.dortavel.calculator.api.service;

import in.solralio.dortavel.calculator.api.request.CalculatorRequest;
import in.solralio.dortavel.calculator.api.response.CalculatorResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class CalculatorApi extends CalcBaseApi<CalculatorApi.CalculatorService, CalculatorRequest, CalculatorResponse> {

  /**
   * No token is passed as a parameter here, unlike the quote and coupon calls, so the only user
   * token in view is the X-User-Auth entry from CalcBaseApi.getExtraHeaders.
   */
  @Override
  public Call<CalculatorResponse> createCall(CalculatorService calculatorService, CalculatorRequest calculatorRequest) {
    return calculatorService.calculate(calculatorRequest);
  }

  @Override
  public Class<CalculatorService> getServiceClass() {
    return CalculatorService.class;
  }

  /**
   * calculate is used by this class and calculateAlternate by AlternateCalculatorApi.
   */
  public interface CalculatorService {

    @POST("/v1/calculator")
    Call<CalculatorResponse> calculate(@Body CalculatorRequest calculatorRequest);

    @POST("/v1/calculator")
    Call<CalculatorResponse> calculateAlternate(@Body CalculatorRequest calculatorRequest);

  }
}
