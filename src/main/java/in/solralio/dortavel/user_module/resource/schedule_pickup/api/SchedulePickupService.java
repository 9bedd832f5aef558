/*
 * Submits a pickup booking as a form-encoded POST to /schedule-pickup. createCall serializes the
 * request to JSON with a Gson that keeps only @Expose fields. It sends that JSON as the pd field,
 * the request's service request type as srt, and the auth token as the X-AUTHORIZATION header.
 */
package in.solralio.dortavel.user_module.resource.schedule_pickup.api;

import android.util.Log;

import com.google.gson.Gson;

import in.solralio.dortavel.user_module.common.UMBaseApiCall;
import in.solralio.dortavel.user_module.resource.schedule_pickup.request.SchedulePickupRequest;
import in.solralio.dortavel.user_module.resource.schedule_pickup.response.SchedulePickupResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class SchedulePickupService extends UMBaseApiCall<SchedulePickupService.SchedulePickupApi,
        SchedulePickupRequest, SchedulePickupResponse> {

    @Override
    public Call<SchedulePickupResponse> createCall(SchedulePickupApi restApi, SchedulePickupRequest pickupRequest) {

        // createGsonBuilder comes from the base class, and excludeFieldsWithoutExposeAnnotation
        // limits the JSON to the fields marked @Expose in SchedulePickupRequest.
        Gson gson = createGsonBuilder().
                excludeFieldsWithoutExposeAnnotation().create();
        // The request is serialized twice, once for this debug log and once for the call.
        Log.d("debug_mode", gson.toJson(pickupRequest));
        return restApi.postSchedulePickup(pickupRequest.getAuthToken(), gson.toJson(pickupRequest), pickupRequest.getServiceRequestType());
    }

    @Override
    public Class<SchedulePickupApi> getServiceClass() {
        return SchedulePickupApi.class;
    }

    interface SchedulePickupApi {
        @FormUrlEncoded
        @POST("/schedule-pickup")
        Call<SchedulePickupResponse> postSchedulePickup(@Header("X-AUTHORIZATION") String token,
                                                        @Field("pd") String pickupDetailString,
                                                        @Field("srt") int pickupAccessToken);
    }
}
