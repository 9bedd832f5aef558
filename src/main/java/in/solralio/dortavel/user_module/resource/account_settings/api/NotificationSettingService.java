/*
 * Prepares the call that changes one notification setting. createCall copies the token into the
 * header and two integers from the request into query parameters of a POST that has no body, and
 * the reply is read as the address edit response type.
 */
package in.solralio.dortavel.user_module.resource.account_settings.api;

import in.solralio.dortavel.user_module.resource.account_settings.request.NotificationSettingRequest;
import in.solralio.dortavel.user_module.resource.account_settings.response.EditAddressResponse;

import in.solralio.dortavel.user_module.common.CustomerRequest;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class NotificationSettingService extends CustomerRequest<NotificationSettingService.NotificationSettingApi,NotificationSettingRequest,EditAddressResponse> {

    interface NotificationSettingApi {
        /**
         * Both ids go in the URL, so notification 3 with option 7 gives ?nid=3&sid=7; being
         * primitive ints they are always sent, and a zero id goes out as 0 rather than being left
         * out.
         */
        @POST("/v1/notifications-settings")
        Call<EditAddressResponse> updateNotificationSettings(@Header("X-AUTHORIZATION") String authorization, @Query("nid")int notificationId, @Query("sid") int selectedVariationId);
    }

    @Override
    public Call<EditAddressResponse> createCall(NotificationSettingApi userInfoApi, NotificationSettingRequest request) {
        return userInfoApi.updateNotificationSettings(request.getAuthToken(),request.getNotificationId(),request.getSelectedVariationId());
    }

    @Override
    public Class<NotificationSettingApi> getServiceClass() {
        return NotificationSettingApi.class;
    }

}
