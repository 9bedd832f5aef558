/*
 * Builds the call that fetches pickup slots: a GET to /v1/pickup/slots with the auth token in the
 * X-AUTHORIZATION header and seven request fields as query parameters. createCall copies each
 * value from the request, pre-encodes pipes in the query id, and returns the Retrofit Call without
 * executing it.
 */
package in.solralio.dortavel.user_module.resource.schedule_pickup.api;

import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.user_module.resource.schedule_pickup.request.SchedulePickupDataRequest;
import in.solralio.dortavel.user_module.resource.schedule_pickup.response.SchedulePickupDataResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class SchedulePickupDataApi extends CustomerRequest<SchedulePickupDataApi.SchedulePickupDataService,
        SchedulePickupDataRequest, SchedulePickupDataResponse> {

    @Override
    public Call<SchedulePickupDataResponse> createCall(SchedulePickupDataService service, SchedulePickupDataRequest request) {
        // Pipes are escaped by hand because qid is declared encoded = true, so Retrofit inserts it
        // as is; for example a|b becomes a%7Cb. No other character is escaped here, and a null
        // query id throws a NullPointerException at this call.
        String queryId = request.getQueryId().replace("|", "%7C");
        return service.fetchPickupSlots(
                request.getAuthToken(),
                request.getProductLineId(),
                request.getPostalCode(),
                request.getLoadAddress(),
                request.getVendorId(),
                request.getServiceRequestType(),
                request.getQuoteAmount(),
                queryId
        );
    }

    @Override
    public Class<SchedulePickupDataService> getServiceClass() {
        return SchedulePickupDataService.class;
    }


    interface SchedulePickupDataService {

        /**
         * The int parameters are always sent as decimal text, so a zero still appears, as in
         * plid=0, while a null postal code leaves pc out of the URL.
         */
        @GET("/v1/pickup/slots")
        Call<SchedulePickupDataResponse> fetchPickupSlots(@Header("X-AUTHORIZATION") String token,
                                                          @Query("plid") int productLineId,
                                                          @Query("pc") String postalCode,
                                                          @Query("add") int loadAddress,
                                                          @Query("vid") int vendorId,
                                                          @Query("srt") int serviceRequestType,
                                                          @Query("qa") int quoteAmount,
                                                          @Query(value = "qid", encoded = true) String queryId);
    }
}
