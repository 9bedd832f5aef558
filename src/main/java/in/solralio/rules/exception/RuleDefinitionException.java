package in.solralio.rules.exception;

/**
 * A rule whose questions or condition are wrongly defined.
 */
public class RuleDefinitionException extends RuleValidationException {

    public RuleDefinitionException(String message) {
        super(message);
    }

    public RuleDefinitionException(String message, Throwable cause) {
        super(message, cause);
    }
}
