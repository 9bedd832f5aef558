/*
 * Reports which sticky feature was used. It wraps one FeatureType, and getParams sends that type's
 * label under the single "Feature" key, with STICKY_FEATURE as the event name.
 */
package in.solralio.dortavel.analytics.event;

import in.solralio.dortavel.analytics.tracker.Analytics.EventType;

import java.util.HashMap;
import java.util.Map;

public class StickyFeatureEvent extends BaseEvent {

    private FeatureType wrapped;

    public StickyFeatureEvent(FeatureType wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public EventType getEventType() {
        return EventType.STICKY_FEATURE;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> map = new HashMap<>();
        // Dereferences wrapped, so it must not be null. EventTracker.trackStickyFeature drops a
        // null type before it builds the event.
        map.put(StickyFeatureKey.FEATURE.getLabel(), wrapped.getLabel());
        return map;
    }

    enum StickyFeatureKey {
        FEATURE("Feature");

        private String label;

        StickyFeatureKey(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Providers receive these labels, not the constant names.
     */
    public enum FeatureType {
        STORAGE_BOOSTER("Storeage Booster"),
        SPEED_BOOSTER("Speed Booster"),
        ANTI_VIRUS("Anti Virus"),
        BATTERY_BOOSTER("Battery Booster"),
        DATA_TRANSFER("Data Transfer"),
        ANTI_THEFT("Anti-Theft");

        private String label;

        FeatureType(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }
}
