package in.solralio.api.client.error;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of a failed api response
 */

public class ErrorBody extends ApiErrorBody {

    public int getCode() {
        return code;
    }

    @SerializedName("code")
    private int code;
}
