package in.solralio.dortavel.calculator.model;

/**
 * Whether the answers on a page are complete, with the message to show when they are not.
 */
public class PageResult {

    private final boolean valid;
    private String message;

    public PageResult(boolean valid) {
        this.valid = valid;
    }

    public PageResult(boolean valid, String message) {
        this.valid = valid;
        this.message = message;
    }

    public boolean isValid() {
        return valid;
    }

    public String getMessage() {
        return message;
    }
}
