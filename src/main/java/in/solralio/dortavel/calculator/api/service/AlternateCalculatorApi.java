/*
 * Sends a calculator request through the calculateAlternate method of CalculatorApi's service
 * interface, and takes its URLs and extra headers from CalcBaseApi.
 */
package in.solralio.dortavel.calculator.api.service;

import in.solralio.dortavel.calculator.api.request.CalculatorRequest;
import in.solralio.dortavel.calculator.api.response.CalculatorResponse;

import retrofit2.Call;

public class AlternateCalculatorApi extends CalcBaseApi<CalculatorApi.CalculatorService, CalculatorRequest, CalculatorResponse> {

  /**
   * calculateAlternate posts the same body to the same /v1/calculator path as calculate, so the
   * two calls differ only in the class that builds them.
   */
  @Override
  public Call<CalculatorResponse> createCall(CalculatorApi.CalculatorService calculatorService, CalculatorRequest calculatorRequest) {
    return calculatorService.calculateAlternate(calculatorRequest);
  }

  @Override
  public Class<CalculatorApi.CalculatorService> getServiceClass() {
    return CalculatorApi.CalculatorService.class;
  }

}
