/*
 * Gson-mapped holder for an error payload's message and numeric status, read back through two
 * getters.
 */
package in.solralio.api.client.error;

import com.google.gson.annotations.SerializedName;

public class ApiErrorBody {
    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private int status;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
