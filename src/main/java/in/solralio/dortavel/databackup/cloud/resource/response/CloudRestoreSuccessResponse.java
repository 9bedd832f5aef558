package in.solralio.dortavel.databackup.cloud.resource.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.databackup.api.response.DBBaseResponse;

/**
 * Carries only a status code, which stays 0 if "s" is missing.
 */
public class CloudRestoreSuccessResponse extends DBBaseResponse<CloudRestoreSuccessResponse> {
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
