package in.solralio.api.client.exception;

import in.solralio.api.client.error.ApiError;

/**
 * An {@link ApiError} raised by the client; carries the same status and error body.
 */
public class ApiException extends ApiError {
    public ApiException(ErrorType type, String message) {
        super(type, message);
    }

    public ApiException(ErrorType type, String message, Throwable cause) {
        super(type, message, cause);
    }
}
