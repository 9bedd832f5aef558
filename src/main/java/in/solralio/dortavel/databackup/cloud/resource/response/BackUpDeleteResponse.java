package in.solralio.dortavel.databackup.cloud.resource.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.databackup.api.response.DBBaseResponse;

/**
 * Accepts any parsed body. Status, transaction id and mobile number are all left unchecked.
 */
public class BackUpDeleteResponse extends DBBaseResponse<BackUpDeleteResponse> {

    /**
     * Stays 0 when "s" is absent.
     */
    @SerializedName("s")
    private int status;
    @SerializedName("tid")
    private String transactionId;
    @SerializedName("mo")
    private String mobileNumber;

    public int getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    @Override
    public boolean isValid(String s, boolean b) {
        return true;
    }
}
