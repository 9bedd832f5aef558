/*
 * Logs a calculator summary under a key derived from name in the same way as
 * CalculatorSelectionEvent. Every entry of the given map is copied into the attributes.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class CalculatorSummaryEvent extends BaseTrackingEvent {
    private Map<String, String> customAttributes;
    private String eventName;

    public CalculatorSummaryEvent(Context context, Map<String, String> customAttributes, String name) {
        super(context);
        this.customAttributes = customAttributes;
        eventName = name.replaceAll("[^a-zA-Z0-9]", "");
        if (name.length() <= 28) {
            eventName = "qn" + eventName;
        } else {
            // the cleaned name may be shorter than the original name
            eventName = "qn" + eventName.substring(0, Math.min(27, eventName.length()));
        }
    }

    @Override
    public String getKey(int trackerType) {
        return eventName;
    }

    @Override
    protected void putEvents(Map<String, Object> attributes, int trackerType) {
        super.putEvents(attributes, trackerType);
        // The entries are copied without isAttributeAllowed, so every tracker gets all of them,
        // and a key equal to a shared one replaces it. The map must be non-null.
        attributes.putAll(customAttributes);
    }

    @Override
    public boolean isWebEngageEnable() {
        return false;
    }
}
