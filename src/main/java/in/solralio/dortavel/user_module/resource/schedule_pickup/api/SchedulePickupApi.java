/*
 * Builds the pickup-scheduling call: a POST to /v1/pickup/schedule with the request's auth token
 * in the X-AUTHORIZATION header and the request object as the body. createCall returns the
 * Retrofit Call without executing it.
 */
package in.solralio.dortavel.user_module.resource.schedule_pickup.api;

import android.util.Log;

import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.user_module.resource.schedule_pickup.request.SchedulePickupRequest;
import in.solralio.dortavel.user_module.resource.schedule_pickup.response.SchedulePickupResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class SchedulePickupApi extends CustomerRequest<SchedulePickupApi.ScheduleService,
        SchedulePickupRequest, SchedulePickupResponse> {

    @Override
    public Call<SchedulePickupResponse> createCall(ScheduleService service, SchedulePickupRequest request) {

        // Serializes only the @Expose-annotated fields, and only for the debug log below; Retrofit
        // serializes the body itself from the request object.
        String data = this.createGsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(request);
        Log.d("debug_mode", data);
        return service.schedulePickup(request.getAuthToken(), request);

    }

    @Override
    public Class<ScheduleService> getServiceClass() {
        return ScheduleService.class;
    }


    interface ScheduleService {

        @POST("/v1/pickup/schedule")
        Call<SchedulePickupResponse> schedulePickup(@Header("X-AUTHORIZATION") String token, @Body SchedulePickupRequest request);

    }
}
