package in.solralio.api.client.error;

import java.io.IOException;
import java.net.SocketTimeoutException;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Failure of an api call: what went wrong (type), the HTTP status when the server answered, and the
 * server's error body when it sent one. Callers read the status and the body under several names;
 * each of them holds the same value. Unchecked: the callers of execute(...) throws ApiError do not
 * catch it.
 */
public class ApiError extends RuntimeException {

    public enum ErrorType {
        NULL, INVALID_REQUEST, INVALID_RESPONSE, INVALID_AUTH_URL, HTTP, NETWORK, SOCKET_TIMEOUT,
        CONVERSION, UNEXPECTED, CACHE_EXCEPTION
    }

    /**
     * Error body sent by the server with a failed response.
     */
    public static class ApiErrorResponse extends ErrorBody {
        public String getErrorMessage() {
            return getMessage();
        }

        public String getBodyMessage() {
            return getMessage();
        }

        public String getReason() {
            return getMessage();
        }

        public String describe() {
            return getMessage();
        }
    }

    public final ErrorType type;
    public final ErrorType errorType;

    /** HTTP status, 0 when no response was received. */
    public final int statusCode;
    public final int code;
    public final int httpStatus;

    /** Parsed error body, null when the server sent none. */
    public final ApiErrorResponse response;
    public final ApiErrorResponse errorResponse;
    public final ApiErrorResponse errorBody;
    public final ApiErrorResponse body;
    public final ApiErrorResponse detail;
    public final ApiErrorResponse details;
    public final ApiErrorResponse serverError;
    public final ApiErrorResponse errorInfo;
    public final ApiErrorResponse errorModel;
    public final ApiErrorResponse error;

    public ApiError(ErrorType type, String message) {
        this(type, message, null, 0, null);
    }

    public ApiError(ErrorType type, String message, Throwable cause) {
        this(type, message, cause, 0, null);
    }

    public ApiError(ErrorType type, String message, Throwable cause, int statusCode, ApiErrorResponse body) {
        super(message, cause);
        this.type = type;
        this.errorType = type;
        this.statusCode = statusCode;
        this.code = statusCode;
        this.httpStatus = statusCode;
        this.response = body;
        this.errorResponse = body;
        this.errorBody = body;
        this.body = body;
        this.detail = body;
        this.details = body;
        this.serverError = body;
        this.errorInfo = body;
        this.errorModel = body;
        this.error = body;
    }

    /**
     * Error for an unsuccessful HTTP response; its body is read as {@link ApiErrorResponse} when
     * it is JSON.
     */
    public static ApiError fromResponse(Response<?> response) {
        ApiErrorResponse body = null;
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                body = new Gson().fromJson(errorBody.string(), ApiErrorResponse.class);
            } catch (IOException | JsonParseException | IllegalStateException e) {
                body = null;
            }
        }
        String message = body != null && body.getMessage() != null ? body.getMessage() : response.message();
        return new ApiError(ErrorType.HTTP, message, null, response.code(), body);
    }

    /**
     * Error for a call that got no response.
     */
    public static ApiError fromThrowable(Throwable t) {
        ErrorType type;
        if (t instanceof SocketTimeoutException) {
            type = ErrorType.SOCKET_TIMEOUT;
        } else if (t instanceof IOException) {
            type = ErrorType.NETWORK;
        } else if (t instanceof JsonParseException || t instanceof IllegalStateException) {
            type = ErrorType.CONVERSION;
        } else {
            type = ErrorType.UNEXPECTED;
        }
        return new ApiError(type, t.getMessage(), t);
    }

    public boolean hasResponse() {
        return response != null;
    }

    public boolean hasHttpResponse() {
        return response != null;
    }

    public boolean hasErrorBody() {
        return errorBody != null;
    }

    public boolean hasBody() {
        return body != null;
    }

    public boolean hasErrorModel() {
        return errorModel != null;
    }

    public boolean hasMessage() {
        return details != null;
    }

    public boolean hasError() {
        return error != null;
    }

    public boolean isServerError() {
        return serverError != null;
    }

    /**
     * True when the server answered over the network with an error body.
     */
    public boolean isNetworkError() {
        return type == ErrorType.HTTP && body != null;
    }
}
