package in.solralio.dortavel.databackup.cloud.resource.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

import java.util.List;

/**
 * Result of a confirmed delete. isValid accepts every parsed body, so callers must check success
 * themselves.
 */
public class BackUpDeleteConfirmResponce extends UMBaseResponse<BackUpDeleteConfirmResponce> {

    @SerializedName("s")
    private int success;
    @SerializedName("msg")
    private String message;
    /**
     * Either token list is null when its key is absent from the JSON.
     */
    @SerializedName("stk")
    private List<String> successTokens;
    @SerializedName("ftk")
    private List<String> failureTokens;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getSuccessTokens() {
        return successTokens;
    }

    public List<String> getFailureTokens() {
        return failureTokens;
    }

    @Override
    public boolean isValid(String s, boolean b) {
        return true;
    }
}
