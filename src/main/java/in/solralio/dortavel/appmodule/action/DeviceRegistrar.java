/*
 * Registers the device with the backend, at most once per install, by sending its id, the Firebase
 * token, the install referrer, hardware details, and the saved location. It gives up early if
 * registration is already done or if the id or token is missing. The request runs asynchronously,
 * and the "is_device_register" preference is set only on success, so any failed or skipped attempt
 * is repeated on the next call.
 */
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
import in.solralio.dortavel.util.DeviceUtils;
import in.solralio.dortavel.util.Preferences;
import in.solralio.dortavel.util.SystemInfo;
import in.solralio.dortavel.util.location.LocationService;

public class DeviceRegistrar {

    public void registerDevice(String deviceId) {
        // This flag is what makes repeated calls cheap, because once set it stops all further
        // network work.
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
        // With no token yet, the method returns without setting the flag, so a later call tries
        // again.
        String token = instance.getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }

        DeviceRegistrationData data = new DeviceRegistrationData();
        String installReferrer = InstallReferrerReceiver.getInstallReferrer();
        // City falls back to an empty string and postal code to a fixed default when nothing is
        // saved.
        String city = Preferences.getInstance().getString("city_name", "");
        String pincode = Preferences.getInstance().getString("postal_code_key", "122001");
        String lat = LocationService.getSavedLatitude();
        String lng = LocationService.getSavedLongitude();
        data.setDeviceId(deviceId);
        data.setTo(token);
        data.setInstallReferrer(installReferrer);
        data.setCarrier(SystemInfo.getHardwareName());
        data.setCpuCores(SystemInfo.getCpuCoreCount());
        data.setGpu(SystemInfo.getGpuInfo());
        data.setRam(SystemInfo.getTotalMemory());
        data.setScreenType(SystemInfo.getTotalStorage());
        data.setImeis(DeviceUtils.getDeviceIds(DortavelApp.appContext));

        data.setCityCode(city);
        data.setPostalCode(pincode);
        data.setLongitude(lng);
        data.setLatitude(lat);
        // The collected fields are serialized once into JSON for the request body.
        DeviceRegistrationRequest request = new DeviceRegistrationRequest(data.toJson());

        DeviceRegistrationApi api = new DeviceRegistrationApi();
        api.executeRequest(request, new ApiCallback<DeviceRegistrationResponse>(DortavelApp.appContext) {
            @Override
            public void onSuccess(DeviceRegistrationResponse response) {
                // Success handling goes through onRegistered, so the base callback runs before the
                // flag is persisted.
                onRegistered(response);
            }

            public void onRegistered(DeviceRegistrationResponse response) {
                super.onSuccess(response);
                // This is the only place the flag is set, so a failure leaves the device
                // unregistered.
                Preferences.getInstance().putBoolean("is_device_register", true);
            }

            @Override
            public void onFailure(ApiError error) {
                // The base failure handling runs first; the error is then only printed and nothing
                // is retried here.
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
