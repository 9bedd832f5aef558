/*
 * Sends a "Feature Click" event that carries the tapped feature's display label from the nested
 * enum, not its constant name. That extra attribute is filtered per tracker through
 * isAttributeAllowed.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class AppFeatureTrackingEvent extends BaseTrackingEvent {

    private FeatureType featureType;

    public AppFeatureTrackingEvent(FeatureType featureType, Context context) {
        super(context);
        this.featureType = featureType;
    }

    @Override
    protected void putEvents(Map<String, Object> attributes, int trackerType) {
        super.putEvents(attributes, trackerType);
        if (isAttributeAllowed("feature", trackerType)) {
            // featureType must be non-null whenever this attribute is allowed, because getValue is
            // called on it; for example, BACKUP is sent as "Cloud Backup".
            attributes.put("feature", featureType.getValue());
        }
    }

    @Override
    public String getKey(int trackerType) {
        return "Feature Click";
    }

    public enum FeatureType {
        DATA_TRANSFER("Data Transfer"),
        ANTI_THEFT("Anti-Theft"),
        BACKUP("Cloud Backup");

        private String type;

        FeatureType(String type) {
            this.type = type;
        }

        public String getValue() {
            return type;
        }

    }
}
