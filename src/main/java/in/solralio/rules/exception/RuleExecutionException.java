package in.solralio.rules.exception;

/**
 * A rule condition that could not be evaluated.
 */
public class RuleExecutionException extends Exception {

    public RuleExecutionException(String message, Throwable cause) {
        super(message, cause);
    }
}
