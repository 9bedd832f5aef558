/*
 * Builds the GET /slots call that loads pickup slot data. createCall copies eight request values
 * into fetchSlots: the auth token goes in the X-AUTHORIZATION header, and the other seven become
 * query parameters keyed plid, pc, add, vid, srt, qa and qid.
 */
package in.solralio.dortavel.user_module.resource.schedule_pickup.api;

import in.solralio.dortavel.user_module.common.UMBaseApiCall;
import in.solralio.dortavel.user_module.resource.schedule_pickup.request.SchedulePickupDataRequest;
import in.solralio.dortavel.user_module.resource.schedule_pickup.response.SchedulePickupDataResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class SchedulePickupDataService extends UMBaseApiCall<SchedulePickupDataService.SchedulePickupDataApi,
        SchedulePickupDataRequest, SchedulePickupDataResponse> {

    @Override
    public Call<SchedulePickupDataResponse> createCall(SchedulePickupDataApi restApi, SchedulePickupDataRequest request) {
        // Arguments are positional and must follow fetchSlots' parameter order. Swapping two int
        // values, such as vendor id and quote amount, would still compile but would send each
        // under the other's key.
        return restApi.fetchSlots(request.getAuthToken(), request.getProductLineId(),
                request.getPostalCode(), request.getLoadAddress(), request.getVendorId(),
                request.getServiceRequestType(), request.getQuoteAmount(), request.getQueryId()
        );
    }

    @Override
    public Class<SchedulePickupDataApi> getServiceClass() {
        return SchedulePickupDataApi.class;
    }

    interface SchedulePickupDataApi {
        @GET("/slots")
        Call<SchedulePickupDataResponse> fetchSlots(@Header("X-AUTHORIZATION") String token,
                                                    @Query("plid") int productLineId,
                                                    @Query("pc") String pinCode,
                                                    @Query("add") int fetchAddress,
                                                    @Query("vid") int vendorId,
                                                    @Query("srt") int serviceRequestType,
                                                    @Query("qa") int quoteAmount,
                                                    @Query("qid") String queryId
        );
    }
}
