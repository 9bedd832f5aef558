/*
 * Reports the status of a command back to the server as a form-encoded POST to
 * /antitheft/action-status. The auth token goes in the X-AUTHORIZATION header, and the command
 * token, command, target and status go as form fields alongside the device id.
 */
package in.solralio.dortavel.antitheft.api.service;

import in.solralio.dortavel.antitheft.api.request.ActionStatusRequest;
import in.solralio.dortavel.antitheft.api.response.ApiBooleanResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class ActionStatusApi extends AntiTheftBaseApi<ActionStatusApi.ActionStatusService, ActionStatusRequest, ApiBooleanResponse> {

    @Override
    protected Call<ApiBooleanResponse> createCall(ActionStatusService service, ActionStatusRequest request) {
        // getDeviceId returns the value prepareCall copied from AntiTheftPrefs just before this
        // call, not anything set by the caller.
        return service.postActionStatus(request.getAuthToken(), request.getDeviceId(), request.getToken(),
                request.getCommand(), request.getTarget(), request.getStatus());
    }

    @Override
    public Class<ActionStatusService> getServiceClass() {
        return ActionStatusService.class;
    }

    protected interface ActionStatusService {
        @POST("/antitheft/action-status")
        @FormUrlEncoded
        Call<ApiBooleanResponse> postActionStatus(@Header("X-AUTHORIZATION") String authToken, @Field("di") String deviceId,
                @Field("token") String commandToken, @Field("command") String command, @Field("target") String target,
                                                  @Field("status") String status);
    }
}
