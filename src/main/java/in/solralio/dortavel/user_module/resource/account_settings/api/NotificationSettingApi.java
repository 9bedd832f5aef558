/*
 * Updates one notification setting through a Retrofit GET to /notifications-settings. It sends the
 * auth token as the X-AUTHORIZATION header, and the notification id and the chosen variation id as
 * the query parameters nid and sid. The reply parses into EditAddressResponse.
 */
package in.solralio.dortavel.user_module.resource.account_settings.api;

import in.solralio.dortavel.user_module.common.UMBaseApiCall;
import in.solralio.dortavel.user_module.resource.account_settings.request.NotificationSettingRequest;
import in.solralio.dortavel.user_module.resource.account_settings.response.EditAddressResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class NotificationSettingApi extends UMBaseApiCall<NotificationSettingApi.NotificationSettingService, NotificationSettingRequest, EditAddressResponse> {
    @Override
    public Call<EditAddressResponse> createCall(NotificationSettingService service, NotificationSettingRequest request)
    {
        return service.updateNotificationSettings(request.getAuthToken(), request.getNotificationId(), request.getSelectedVariationId());
    }

    @Override
    public Class<NotificationSettingService> getServiceClass() {
        return NotificationSettingService.class;
    }

    interface NotificationSettingService{
        /**
         * Both ids are ints and always present; for notification 3 with variation 1, the path
         * becomes /notifications-settings?nid=3&sid=1.
         */
        @GET("/notifications-settings")
        Call<EditAddressResponse> updateNotificationSettings(@Header("X-AUTHORIZATION") String authorizationHeader, @Query("nid") int notificationId,
                                                                @Query("sid") int selectedVariationId);
    }
}
