/*
 * Builds the GET /calculator call from a CalculatorRequest. createCall logs the selected options
 * when present, then passes every request getter, in parameter order, to getCalculator, which maps
 * each one to a short query key such as plid, bid or pid. The service interface also declares
 * getRepairCalculator, which uses the same path with an extra qi query and parses into
 * RepairCalcResponse; createCall here does not call it.
 */
package in.solralio.dortavel.calculator.api.client;

import in.solralio.dortavel.calculator.api.request.CalculatorRequest;
import in.solralio.dortavel.calculator.api.response.CalculatorResponse;
import in.solralio.dortavel.calculator.repair.calculator.RepairCalcResponse;
import in.solralio.dortavel.util.AppUtils;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class CalculatorApi extends CalcBaseApi<CalculatorApi.CalculatorService, CalculatorRequest, CalculatorResponse> {
    /**
     * Called in order to create retrofit call object.
     *
     * @param service service class
     * @param request request
     * @return call object
     */
    @Override
    public Call<CalculatorResponse> createCall(CalculatorService service, CalculatorRequest request) {
        // Verbose logging runs only for non-null options, so a request with no selections skips
        // it.
        if(request.getSelectedOptions()!=null){
            AppUtils.logVerbose(request.getSelectedOptions());
        }
        // Argument order must match the interface: the ints version, productLineId and brandId
        // come first, then the names and ids, with getSelectedOptions sent as the sum query, and
        // the int flags lr, srt, icd and eh last.
        return service.getCalculator(request.getAuthToken(), request.getVersion(), request.getProductLineId(),
                request.getBrandId(), request.getBrandName(), request.getProductId(), request.getProductName(),
                request.getSelectedOptions(), request.getLoadRule(), request.getServiceRequestType(), request.getIsCurrentDevice(), request.getEnableHelp());
    }


    @Override
    public Class<CalculatorService> getServiceClass() {
        return CalculatorService.class;
    }

    public interface CalculatorService {
        @GET("/calculator")
        Call<CalculatorResponse> getCalculator(@Header("X-AUTHORIZATION") String authToken, @Query("_v") int version,
                                               @Query("plid") int productLineId, @Query("bid") int brandId,
                                               @Query("bn") String brandName, @Query("pid") String productId,
                                               @Query("pn") String productName, @Query("sum") String sum,
                                               @Query("lr") int loadRule, @Query("srt") int serviceRequestType,
                                               @Query("icd") int isCurrentDevice, @Query("eh") int enableHelp);

        /**
         * Shares the calculator path, but qi is inserted before eh, so callers must supply a quote
         * id as the twelfth argument.
         */
        @GET("/calculator")
        Call<RepairCalcResponse> getRepairCalculator(@Header("X-AUTHORIZATION") String authToken, @Query("_v") int version,
                                                     @Query("plid") int productLineId, @Query("bid") int brandId,
                                                     @Query("bn") String brandName, @Query("pid") String productId,
                                                     @Query("pn") String productName, @Query("sum") String sum,
                                                     @Query("lr") int loadRule, @Query("srt") int serviceRequestType,
                                                     @Query("icd") int isCurrentDevice, @Query("qi") String quoteId, @Query("eh") int enableHelp);
    }
}
