/*
 * Builds the GET /requote call from a ReQuoteRequest, turning each getter into a short query key
 * (qid, qi, pc, ls, icd, di, is, vid, srt) and putting the auth token in the X-AUTHORIZATION
 * header.
 */
package in.solralio.dortavel.calculator.api.client;

import in.solralio.dortavel.calculator.api.request.ReQuoteRequest;
import in.solralio.dortavel.calculator.api.response.ReQuoteResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/***
 *
 * Call Requote API
 *
 *
 */
public class ReQuoteApi extends CalcBaseApi<ReQuoteApi.ReQuoteService, ReQuoteRequest, ReQuoteResponse> {
    @Override
    public Call<ReQuoteResponse> createCall(ReQuoteService service, ReQuoteRequest request) {

        // The boolean load-slots flag is converted to an int for the ls query: true sends ls=1 and
        // false sends ls=0. Retrofit leaves out any query whose value is null, so an unset queryId
        // or pincode is simply omitted.
        return service.requote(request.getAuthToken(), request.getQuoteId(), request.getQueryId(), request.getPincode(),
                (request.isLoadSlots()) ? 1 : 0, request.getIsCurrentDevice(), request.getDeviceId(),
                request.getIsSave(), request.getVendorId(), request.getServiceRequestType());
    }

    @Override
    public Class<ReQuoteService> getServiceClass() {
        return ReQuoteService.class;
    }

    /**
     * Retrofit GET interface for the API
     */
    protected interface ReQuoteService {
        @GET("/requote")
        Call<ReQuoteResponse> requote(@Header("X-AUTHORIZATION") String authToken,
                                      @Query("qid") String quoteId, @Query("qi") String queryId,
                                      @Query("pc") String pincode, @Query("ls") int loadSlots,
                                      @Query("icd") byte isCurrentDevice, @Query("di") String deviceId,
                                      @Query("is") int isSave, @Query("vid") int vendorId, @Query("srt") int serviceRequestType);
    }
}
