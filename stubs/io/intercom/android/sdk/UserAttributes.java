package io.intercom.android.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Intercom SDK's user attributes (see Intercom.java): a plain map of the values
 * the app sets.
 */
public class UserAttributes {

    private final Map<String, Object> values;

    private UserAttributes(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public Builder withName(String name) {
            values.put("name", name);
            return this;
        }

        public Builder withEmail(String email) {
            values.put("email", email);
            return this;
        }

        public Builder withCustomAttribute(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public UserAttributes build() {
            return new UserAttributes(new HashMap<>(values));
        }
    }
}
