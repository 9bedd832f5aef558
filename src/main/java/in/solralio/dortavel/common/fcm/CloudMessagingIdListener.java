/*
 * Responds to a Firebase instance-ID token refresh in three steps: it gathers device, location and
 * hardware details into a registration request, hands the new token to the analytics tracker, and
 * saves the token in the anti-theft preferences. onTokenRefresh runs the steps in that order. Each
 * step reads the token again from FirebaseInstanceId instead of passing one value along.
 */
package in.solralio.dortavel.common.fcm;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.analytics.tracker.EventTracker;
import in.solralio.dortavel.antitheft.util.AntiTheftPrefs;
import in.solralio.dortavel.appmodule.action.DeviceRegistrationData;
import in.solralio.dortavel.install_referrer.InstallReferrerReceiver;
import in.solralio.dortavel.util.HardwareInfo;
import in.solralio.dortavel.util.DeviceUtils;
import in.solralio.dortavel.util.PreferenceStore;
import in.solralio.dortavel.util.location.LocationService;

/**
 * Handles FCM token refresh: registers the device details and passes on the new token.
 */

public class CloudMessagingIdListener extends FirebaseInstanceIdService {


    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        // Registration runs first, so the request carries the token current at refresh time, along
        // with the saved city, postal code and coordinates.
        sendDeviceDetails();
        EventTracker.setCleverTapPushEnabled(getApplicationContext(), FirebaseInstanceId.getInstance().getToken());
        uploadToken(FirebaseInstanceId.getInstance().getToken());
    }

    private void sendDeviceDetails() {
        DeviceRegistrationData data = new DeviceRegistrationData();
        String deviceId = DeviceUtils.getAndroidId(getApplicationContext());
        String token = FirebaseInstanceId.getInstance().getToken();
        String referrer = InstallReferrerReceiver.getReferrer();
        // When no city or postal code has been saved, fixed defaults are sent instead of null.
        String cityCode = PreferenceStore.getStringOrDefault("city_name", "Gurgaon");
        String postalCode = PreferenceStore.getStringOrDefault("postal_code_key", "122001");
        String latitude = LocationService.getSavedLatitude();
        String longitude = LocationService.getSavedLongitude();
        data.setDeviceId(deviceId);
        data.setTo(token);
        data.setInstallReferrer(referrer);
        data.setCarrier(HardwareInfo.getHardwareName());
        data.setCpuCores(HardwareInfo.getCpuCoreCount());
        data.setGpu(HardwareInfo.getGpuInfo());
        data.setRam(HardwareInfo.getTotalMemory());
        data.setScreenType(HardwareInfo.getFormattedStorage());
        data.setImeis(DeviceUtils.getDeviceIds(getApplicationContext()));
        data.setCityCode(cityCode);
        data.setPostalCode(postalCode);
        data.setLongitude(longitude);
        data.setLatitude(latitude);
        // register() is called only after every field of the request has been set.
        data.register();
    }

    /**
     * The refreshed token is stored as the anti-theft device id, using the application-wide
     * context from DortavelApp rather than this service's context.
     */
    private void uploadToken(String token) {
        AntiTheftPrefs.getInstance(DortavelApp.appContext).setDeviceId(token);
    }
}
