// Stand-in for the WebEngage SDK's push data: the custom data of a push and its buttons
// (call-to-action id -> action).
package com.webengage.sdk.android.actions.render;

import android.os.Bundle;

import java.util.Map;

public class PushNotificationData {
    private final Bundle customData;
    private final Map<String, String> callToActions;

    public PushNotificationData(Bundle customData, Map<String, String> callToActions) {
        this.customData = customData;
        this.callToActions = callToActions;
    }

    public Bundle getCustomData() {
        return customData;
    }

    public CallToAction getCallToActionById(String id) {
        return new CallToAction(id, callToActions.get(id));
    }

    public static class CallToAction {
        private final String id;
        private final String action;

        public CallToAction(String id, String action) {
            this.id = id;
            this.action = action;
        }

        public String getAction() {
            return action;
        }
    }
}
