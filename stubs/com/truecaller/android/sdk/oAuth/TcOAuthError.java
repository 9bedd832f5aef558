// Stand-in for the Truecaller OAuth SDK (sign-in, not served): a device without the Truecaller
// app, so the OAuth flow is never usable and no sign-in completes.
package com.truecaller.android.sdk.oAuth;

public class TcOAuthError {
    private final int errorCode;
    private final String errorMessage;

    public TcOAuthError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() { return errorCode; }

    public String getErrorMessage() { return errorMessage; }
}
