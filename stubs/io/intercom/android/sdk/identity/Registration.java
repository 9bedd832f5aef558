package io.intercom.android.sdk.identity;

/**
 * Stand-in for the Intercom SDK's identified-user registration (see ../Intercom.java).
 */
public class Registration {

    private String userId;

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
