/*
 * Describes one file to upload: device id, device name, numeric file type, the File and its MIME
 * type. The upload service reads all of these to build its multipart parts. getUrl is overridden
 * to return the cloud base URL string resource.
 */
package in.solralio.dortavel.databackup.cloud.resource.request;

import com.google.gson.annotations.SerializedName;
import com.solralio.dortavel.R;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.api.request.DBBaseRequest;

import java.io.File;

public class SingleFileUploadServiceRequest extends DBBaseRequest {

    @SerializedName("did")
    private String deviceId;
    @SerializedName("dn")
    private String deviceName;
    @SerializedName("ft")
    private int fileType;
    /**
     * Must be non-null: createCall reads its name and streams its contents as the "file" part.
     */
    @SerializedName("file")
    private File file;
    @SerializedName("mt")
    private String mimeType;

    public SingleFileUploadServiceRequest(String deviceId, String deviceName, int fileType, File file, String mimeType) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.fileType = fileType;
        this.file = file;
        this.mimeType = mimeType;
    }

    @Override
    public String getUrl() {
        // If the app context or its resources are null, the NullPointerException is caught and
        // printed, and getUrl returns null.
        String baseUrl = null;
        try {
            baseUrl = DortavelApp.appContext.getResources().getString(R.string.cloud_base_api_url);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return baseUrl;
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

    public int getFileType() {
        return fileType;
    }

    public File getFile() {
        return file;
    }

    public String getMimeType() {
        return mimeType;
    }
}
