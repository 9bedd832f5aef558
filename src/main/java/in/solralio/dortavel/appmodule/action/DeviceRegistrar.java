package in.solralio.dortavel.appmodule.action;

import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.appmodule.resource.device_registration.api.DeviceRegistrationApi;
import in.solralio.dortavel.appmodule.resource.device_registration.request.DeviceRegistrationRequest;
import in.solralio.dortavel.appmodule.resource.device_registration.response.DeviceRegistrationResponse;
import in.solralio.dortavel.common.api.ApiCallback;
import in.solralio.dortavel.install_referrer.InstallReferrerReceiver;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.Preferences;
import in.solralio.dortavel.util.SystemInfo;
import in.solralio.dortavel.util.location.LocationService;

public class DeviceRegistrar {

    /**
     * Registers this device once per install. The flag is written only on success, so every early
     * return below and every failed call leaves it unset, and a later call tries again. Nothing is
     * sent when the device id or push token is empty or no Firebase instance is available.
     */
    public void registerDevice(String deviceId) {
        boolean isDeviceRegistered = Preferences.getInstance().getBoolean("is_device_register", false);
        if(isDeviceRegistered) {
            return;
        }
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        FirebaseInstanceId instance = FirebaseInstanceId.getInstance();
        if (instance == null) {
            return;
        }
        String token = instance.getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }

        DeviceRegistrationRequest request = new DeviceRegistrationRequest();
        String installReferrer = InstallReferrerReceiver.getInstallReferrer();
        String city = Preferences.getInstance().getString("city_name", "");
        // The saved pincode is used when present, and "122001" is sent otherwise.
        String pincode = Preferences.getInstance().getString("postal_code_key", "122001");
        String lat = LocationService.getSavedLatitude();
        String lng = LocationService.getSavedLongitude();
        request.setDeviceId(deviceId);
        request.setToken(token);
        request.setInstallReferrer(installReferrer);
        request.setChipset(SystemInfo.getHardwareName());
        request.setCores(SystemInfo.getCpuCoreCount());
        request.setGpu(SystemInfo.getGpuInfo());
        request.setRam(SystemInfo.getTotalMemory());
        request.setStorage(SystemInfo.getTotalStorage());
        request.setImei(AppUtils.getDeviceImeis(DortavelApp.appContext));

        request.setCity(city);
        request.setPincode(pincode);
        request.setLongitude(lng);
        request.setLatitude(lat);

        DeviceRegistrationApi api = new DeviceRegistrationApi();
        api.register(request, new ApiCallback<DeviceRegistrationResponse>(DortavelApp.appContext) {
            @Override
            public void onSuccess(DeviceRegistrationResponse response) {
                onRegistered(response);
            }

            // Runs the base success handling first, then records the registration so future calls
            // return early.
            public void onRegistered(DeviceRegistrationResponse response) {
                super.onSuccess(response);
                Preferences.getInstance().putBoolean("is_device_register", true);
            }

            @Override
            public void onFailure(ApiError error) {
                // A failure leaves the flag unset, so the next registerDevice call sends the
                // request again.
                super.onFailure(error);
                if(error != null) {
                    error.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
