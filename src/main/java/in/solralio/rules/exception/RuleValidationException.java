package in.solralio.rules.exception;

/**
 * A rule set that cannot be started: bad product line, no rules, or a rule that fails its check.
 */
public class RuleValidationException extends Exception {

    public RuleValidationException(String message) {
        super(message);
    }

    public RuleValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}
