/*
 * A checked exception with an optional message and a retryable flag that stays false until
 * setRetryable is called.
 */
package in.solralio.dortavel.calculator.exception;

public class CalculatorException extends Exception {
    private boolean retryable;

    public CalculatorException() {
    }

    public CalculatorException(String message) {
        super(message);
    }

    public boolean getRetryable() {
        return retryable;
    }

    public void setRetryable(boolean retryable) {
        this.retryable = retryable;
    }
}
