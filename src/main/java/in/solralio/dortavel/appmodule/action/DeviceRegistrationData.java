/*
 * Collects device, location and hardware details through setters and serializes the whole object
 * with Gson, using short JSON keys. register() then sends that JSON in one
 * DeviceRegistrationRequest. Fields never set stay null, and a default Gson omits null fields, so
 * only values set before register() reach the request. The response adds nothing beyond the base
 * callback; errors only print a stack trace.
 */
package in.solralio.dortavel.appmodule.action;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.appmodule.resource.device_registration.api.DeviceRegistrationApi;
import in.solralio.dortavel.appmodule.resource.device_registration.request.DeviceRegistrationRequest;
import in.solralio.dortavel.appmodule.resource.device_registration.response.DeviceRegistrationResponse;
import in.solralio.dortavel.common.api.BaseApiCallback;

import java.util.Set;

public class DeviceRegistrationData {
    /**
     * The annotation value is the JSON key: deviceId is written as "did". Renaming the Java field
     * leaves the output unchanged, but editing the annotation changes the key.
     */
    @SerializedName("did")
    private String      deviceId;

    @SerializedName(value = "to")
    private String      to;

    @SerializedName(value = "ir")
    private String      installReferrer;

    @SerializedName(value = "lat")
    private String      latitude;

    @SerializedName(value = "lng")
    private String      longitude;

    @SerializedName(value = "pc")
    private String      postalCode;

    @SerializedName(value = "_c")
    private String      cityCode;

    /**
     * Gson writes a Set as a JSON array, so two IMEIs give a two-element array under "imei".
     */
    @SerializedName(value = "imei")
    private Set<String> imeis;

    @SerializedName(value = "cp")
    private String      carrier;

    @SerializedName(value = "rm")
    private String      ram;

    @SerializedName(value = "cr")
    private String      cpuCores;

    @SerializedName(value = "st")
    private String      screenType;

    @SerializedName(value = "gpu")
    private String      gpu;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setInstallReferrer(String installReferrer) {
        this.installReferrer = installReferrer;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setImeis(Set<String> imeis) {
        this.imeis = imeis;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setRam(String ram) {
        this.ram = ram;
    }

    public void setCpuCores(String cpuCores) {
        this.cpuCores = cpuCores;
    }

    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }

    public void setGpu(String gpu) {
        this.gpu = gpu;
    }

    /**
     * Package-private. It builds a fresh default Gson on each call, so nulls are skipped and the
     * output is compact.
     */
    String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * The JSON is captured here, so setter calls made after register() are not sent.
     */
    public void register() {
        DeviceRegistrationRequest request = new DeviceRegistrationRequest(toJson());
        DeviceRegistrationApi api = new DeviceRegistrationApi();
        BaseApiCallback<DeviceRegistrationResponse> callback = new BaseApiCallback<DeviceRegistrationResponse>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(DeviceRegistrationResponse data) {
                super.onSuccess(data);
            }

            @Override
            public void onError(ApiError error) {
                // Base error handling runs first; the trace is printed only when an error object
                // was supplied.
                super.onError(error);
                if (error != null) {
                    error.printStackTrace();
                }
            }
        };
        api.executeRequest(request, callback);
    }
}
