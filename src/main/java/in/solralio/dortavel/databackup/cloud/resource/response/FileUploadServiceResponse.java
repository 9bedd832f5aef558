package in.solralio.dortavel.databackup.cloud.resource.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.databackup.api.response.DBBaseResponse;

/**
 * Answer to the upload of one backup file: its status, 1 when the server has stored the file.
 */
public class FileUploadServiceResponse extends DBBaseResponse<FileUploadServiceResponse> {
    @Override
    public boolean isValid(String s, boolean b) {
        return true;
    }

    @SerializedName("s")
    private int status;

    public int getStatus() {
        return status;
    }
}
