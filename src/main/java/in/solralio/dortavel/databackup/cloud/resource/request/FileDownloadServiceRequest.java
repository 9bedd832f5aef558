/*
 * Carries the device id and name for the restore call, which the download service reads through
 * the getters; isValid accepts any instance, including null values.
 */
package in.solralio.dortavel.databackup.cloud.resource.request;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.databackup.api.request.DBBaseRequest;

public class FileDownloadServiceRequest extends DBBaseRequest {

    @SerializedName("did")
    private String deviceId;
    @SerializedName("dn")
    private String deviceName;

    public FileDownloadServiceRequest(String deviceId, String deviceName) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
    }

    @Override
    public boolean isValid(String s) {
        return true;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
