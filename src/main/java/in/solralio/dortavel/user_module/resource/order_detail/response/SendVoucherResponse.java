/*
 * Gson target for a send-voucher reply, holding a numeric status from "s" and a message from "m".
 */
package in.solralio.dortavel.user_module.resource.order_detail.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class SendVoucherResponse extends UMBaseResponse<SendVoucherResponse> {

    @SerializedName("s")
    private int status;

    @SerializedName("m")
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Accepts every reply; neither the status field nor the message is checked here.
     */
    @Override
    public boolean isValid(String message, boolean isLocal) {
        return true;
    }

}
