/*
 * Gson target for replies that carry only a numeric status under "s" and a message under "m".
 */
package in.solralio.dortavel.user_module.resource.order_detail.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class StatusResponse extends UMBaseResponse<StatusResponse> {

    @SerializedName("s")
    private int status;


    @SerializedName("m")
    private String statusMessage;

    public int getStatus() {
        return status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    /**
     * Accepts every reply without looking at status, statusMessage, the status code or the offline
     * flag.
     */
    @Override
    public boolean isValid(String statusCode, boolean isOffline) {

        return true;
    }
}
