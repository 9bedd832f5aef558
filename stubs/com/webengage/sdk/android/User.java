// Stand-in for the WebEngage SDK (engagement analytics, not served): the signed-in user's profile,
// kept in memory; nothing leaves the device.
package com.webengage.sdk.android;

import java.util.HashMap;
import java.util.Map;

public class User {
    private final Map<String, Object> attributes = new HashMap<>();
    private String userId;

    public synchronized void login(String userId) {
        this.userId = userId;
    }

    public synchronized void logout() {
        userId = null;
        attributes.clear();
    }

    public synchronized void setEmail(String email) {
        attributes.put("we_email", email);
    }

    public synchronized void setHashedEmail(String hashedEmail) {
        attributes.put("we_hashed_email", hashedEmail);
    }

    public synchronized void setPhoneNumber(String phoneNumber) {
        attributes.put("we_phone", phoneNumber);
    }

    public synchronized void setHashedPhoneNumber(String hashedPhoneNumber) {
        attributes.put("we_hashed_phone", hashedPhoneNumber);
    }

    public synchronized void setFirstName(String firstName) {
        attributes.put("we_first_name", firstName);
    }

    public synchronized void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }
}
