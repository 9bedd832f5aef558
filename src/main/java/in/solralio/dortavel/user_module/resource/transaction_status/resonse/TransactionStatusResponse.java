/*
 * Holds the transaction-status reply as Gson maps it: the short JSON keys s and sm become a
 * numeric status and its message, and validation always succeeds without throwing.
 */
package in.solralio.dortavel.user_module.resource.transaction_status.resonse;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class TransactionStatusResponse extends UMBaseResponse<TransactionStatusResponse> {

    /**
     * Stays 0 when the reply has no s key.
     */
    @SerializedName("s")
    private int status;

    @SerializedName("sm")
    private String statusMsg;

    public int getStatus() {
        return status;
    }

    public String getStatusMsg() {
        return statusMsg;
    }


    @Override
    public boolean isValid(String key,boolean throwError) {
        return true;
    }
}
