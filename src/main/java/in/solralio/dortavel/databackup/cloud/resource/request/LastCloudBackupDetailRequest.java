package in.solralio.dortavel.databackup.cloud.resource.request;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.databackup.api.request.DBBaseRequest;

/**
 * Asks for the dates of this device's last cloud backup of each data type. The device is
 * identified by its Android ID and "brand,model", like the backup list request.
 */
public class LastCloudBackupDetailRequest extends DBBaseRequest {
    @SerializedName("did")
    private String deviceId;
    @SerializedName("dn")
    private String deviceName;

    public LastCloudBackupDetailRequest(String deviceId, String deviceName) {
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
