/*
 * Part of the backend stand-in (see BackendServer): an error answer, sent with its HTTP status and
 * the body the app's ApiError reads ({"status", "code", "message"}).
 */
package dortavel.server;

import com.google.gson.JsonObject;

import java.util.List;

public class ErrorAnswer extends RuntimeException {

    final int status;
    final int code;

    public ErrorAnswer(int status, int code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }

    /** A service token this server did not issue: BaseApiClient fetches a new one and asks again. */
    public static ErrorAnswer unauthorized() {
        return new ErrorAnswer(401, 401, "Token expired");
    }

    /**
     * The paths whose callers (user_module.common.ApiCallback and ActivityApiCallback) sign out on
     * status 421 (or 401, which BaseApiClient first takes for an expired service token).
     */
    private static final List<String> SIGN_OUT_ON_421 = List.of("/v1/account-settings/", "/v1/address/",
            "/v2/address/", "/v1/refer-earn", "/v1/payment/", "/v1/cloud/backup-delete");

    /**
     * A missing or unknown user token, answered as the path's callers sign out: 421 for those
     * above; 403 (status and body code) for the rest (AuthAwareCallback, SessionAwareCallback, the
     * cloud backup fragments, OrderHistoryFragment).
     */
    public static ErrorAnswer sessionExpired(String path) {
        for (String prefix : SIGN_OUT_ON_421) {
            if (path.startsWith(prefix)) {
                return new ErrorAnswer(421, 421, "Session expired, please sign in again");
            }
        }
        return new ErrorAnswer(403, 403, "Session expired, please sign in again");
    }

    public static ErrorAnswer notFound(String message) {
        return new ErrorAnswer(404, 404, message);
    }

    /** 409: the app shows the message (wrong OTP, duplicate entry, ...). */
    public static ErrorAnswer conflict(String message) {
        return new ErrorAnswer(409, 409, message);
    }

    public static ErrorAnswer badRequest(String message) {
        return new ErrorAnswer(400, 400, message);
    }

    JsonObject body() {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("code", code);
        body.addProperty("message", getMessage());
        return body;
    }
}
