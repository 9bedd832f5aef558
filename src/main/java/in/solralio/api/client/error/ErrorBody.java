/*
 * Holds the status, code and message that Gson reads from a failed call's JSON error body, matched
 * by the SerializedName keys.
 */
package in.solralio.api.client.error;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of a failed api response
 */

public class ErrorBody {

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    @SerializedName("status")
    private int status;

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;
}
