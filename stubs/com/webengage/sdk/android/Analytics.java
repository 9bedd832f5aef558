// Stand-in for the WebEngage SDK (engagement analytics, not served): keeps tracked events in memory;
// nothing leaves the device.
package com.webengage.sdk.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Analytics {
    private final List<Map<String, Object>> events = new ArrayList<>();

    public void track(String eventName, Map<String, ?> attributes) {
        Map<String, Object> event = new HashMap<>();
        if (attributes != null) {
            event.putAll(attributes);
        }
        event.put("event_name", eventName);
        events.add(event);
    }
}
