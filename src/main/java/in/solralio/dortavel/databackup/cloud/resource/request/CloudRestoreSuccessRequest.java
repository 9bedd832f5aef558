/*
 * Holds the device id, device name, date and BackUpSuccessItem list for the restore-success
 * service. getBlListToJson serialises that list with Gson into the "bl" form value. The
 * @SerializedName keys mirror the form field names, but the service reads the getters rather than
 * serialising this object. isValid always returns true.
 */
package in.solralio.dortavel.databackup.cloud.resource.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.databackup.api.request.DBBaseRequest;

import java.util.ArrayList;

public class CloudRestoreSuccessRequest extends DBBaseRequest {
    @SerializedName("did")
    private String deviceId;

    @SerializedName("dn")
    private String deviceName;

    @SerializedName("dt")
    private long date;

    @SerializedName("bl")
    private ArrayList<BackUpSuccessItem> backupSuceessArrayList;

    /**
     * The list is stored by reference, so items the caller adds after construction still appear in
     * the JSON.
     */
    public CloudRestoreSuccessRequest(String deviceId, String deviceName, long date, ArrayList<BackUpSuccessItem> backupSuceessArrayList) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.date = date;
        this.backupSuceessArrayList = backupSuceessArrayList;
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

    public long getDate() {
        return date;
    }

    public String getBlListToJson() {
        Gson gson = new Gson();
        return gson.toJson(backupSuceessArrayList);
    }
}
