// Stand-in for Amazon Pay's SDK exception (billing SDK, not available).
package com.amazon.android.apay.common.exception;

public class APayException extends Exception {
    public APayException(String message) {
        super(message);
    }
}
