/* Stand-in for Google Play services (not served offline; sign-in and SMS Retriever are outside services): only the members the app calls. Behaves as a phone with Play services and no Google account signed in. */
package com.google.android.gms.auth.api.credentials;

public class HintRequest {
    public static class Builder {
        public Builder setHintPickerConfig(CredentialPickerConfig config) {
            return this;
        }

        public Builder setPhoneNumberIdentifierSupported(boolean supported) {
            return this;
        }

        public Builder setEmailAddressIdentifierSupported(boolean supported) {
            return this;
        }

        public HintRequest build() {
            return new HintRequest();
        }
    }
}
