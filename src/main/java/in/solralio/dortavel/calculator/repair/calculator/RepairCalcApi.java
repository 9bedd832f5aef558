/*
 * Adapts a CalculatorRequest to the Retrofit repair calculator endpoint for CalcBaseApi.
 * createCall spreads the request's fields into getRepairCalculator in a fixed order, and
 * getServiceClass names the service interface that call is made on.
 */
package in.solralio.dortavel.calculator.repair.calculator;

import in.solralio.dortavel.calculator.api.request.CalculatorRequest;
import in.solralio.dortavel.calculator.api.client.CalcBaseApi;
import in.solralio.dortavel.calculator.api.client.CalculatorApi;

import retrofit2.Call;

public class RepairCalcApi extends CalcBaseApi<CalculatorApi.CalculatorService, CalculatorRequest, RepairCalcResponse> {
    /**
     * Arguments are positional, so their order must match the getRepairCalculator declaration; the
     * auth token, version, load rule and help flag come from request getters that
     * RepairCalcActivity itself never sets.
     */
    @Override
    public Call<RepairCalcResponse> createCall(CalculatorApi.CalculatorService service, CalculatorRequest request) {
        return service.getRepairCalculator(request.getAuthToken(),
                request.getVersion(),
                request.getProductLineId(),
                request.getBrandId(),
                request.getBrandName(),
                request.getProductId(),
                request.getProductName(),
                request.getSelectedOptions(),
                request.getLoadRule(),
                request.getServiceRequestType(),
                request.getIsCurrentDevice(),
                request.getQuoteId(),
                request.getEnableHelp());
    }

    @Override
    public Class<CalculatorApi.CalculatorService> getServiceClass() {
        return CalculatorApi.CalculatorService.class;
    }
}
