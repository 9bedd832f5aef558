package in.solralio.api.client.exception;

import in.solralio.api.client.error.ApiError;

/**
 * An {@link ApiError} found on the client side before or after a call.
 */
public class ClientException extends ApiError {
    public ClientException(ErrorType type, String message) {
        super(type, message);
    }

    public ClientException(ErrorType type, String message, Throwable cause) {
        super(type, message, cause);
    }
}
