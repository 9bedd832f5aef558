// Stand-in for the WebEngage SDK (engagement analytics and push, not served): the settings given to engage().
package com.webengage.sdk.android;

public class WebEngageConfig {
    private final String webEngageKey;
    private final int pushSmallIcon;
    private final int pushLargeIcon;
    private final int pushAccentColor;
    private final boolean debugMode;

    private WebEngageConfig(Builder builder) {
        this.webEngageKey = builder.webEngageKey;
        this.pushSmallIcon = builder.pushSmallIcon;
        this.pushLargeIcon = builder.pushLargeIcon;
        this.pushAccentColor = builder.pushAccentColor;
        this.debugMode = builder.debugMode;
    }

    public static class Builder {
        private String webEngageKey;
        private int pushSmallIcon;
        private int pushLargeIcon;
        private int pushAccentColor;
        private boolean debugMode;

        public Builder setWebEngageKey(String webEngageKey) {
            this.webEngageKey = webEngageKey;
            return this;
        }

        public Builder setPushSmallIcon(int pushSmallIcon) {
            this.pushSmallIcon = pushSmallIcon;
            return this;
        }

        public Builder setPushLargeIcon(int pushLargeIcon) {
            this.pushLargeIcon = pushLargeIcon;
            return this;
        }

        public Builder setPushAccentColor(int pushAccentColor) {
            this.pushAccentColor = pushAccentColor;
            return this;
        }

        public Builder setAutoGCMRegistrationFlag(boolean autoGCMRegistration) {
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public WebEngageConfig build() {
            return new WebEngageConfig(this);
        }
    }
}
