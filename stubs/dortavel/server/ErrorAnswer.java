/*
 * Part of the backend stand-in (see BackendServer): an error answer, sent with its HTTP status and
 * the body the app's ApiError reads ({"status", "code", "message"}).
 */
package dortavel.server;

import com.google.gson.JsonObject;

public class ErrorAnswer extends RuntimeException {

    final int status;
    final int code;

    public ErrorAnswer(int status, int code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }

    /** Missing or unknown token: the app drops its session (or fetches a new service token). */
    public static ErrorAnswer unauthorized() {
        return new ErrorAnswer(401, 401, "Session expired, please sign in again");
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
