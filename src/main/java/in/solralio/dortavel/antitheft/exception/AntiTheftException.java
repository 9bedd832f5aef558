package in.solralio.dortavel.antitheft.exception;

/**
 * This class creates a Exception for antitheft.
 */
public class AntiTheftException extends Exception {
    /**
     * Creates an instance.
     *
     * @param message The exception message.
     * @param cause   The original exception.
     */
    public AntiTheftException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Creates an instance.
     *
     * @param message The exception message.
     */
    public AntiTheftException(String message) {
        super(message);
    }
}
