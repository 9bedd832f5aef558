/* Stand-in for the Truecaller SDK (sign-in SDK, not served): only the members the app calls. The Truecaller app is not installed here: the button is not usable and a profile request fails. */
package com.truecaller.android.sdk;

public class TrueError {
    public static final int ERROR_TYPE_INTERNAL = 0;
    public static final int ERROR_TYPE_USER_DENIED = 2;
    public static final int ERROR_TYPE_UNAUTHORIZED_USER = 10;
    public static final int ERROR_TYPE_TRUECALLER_NOT_INSTALLED = 11;
    private final int errorType;

    public TrueError(int errorType) {
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }
}
