/*
 * Records that a notification was viewed, under the key "Notification Viewed". The notification
 * type string is added under "notification_type" after the parent's entries, when
 * isAttributeAllowed allows it for the tracker id.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class NotificationViewedTrackingEvent extends BaseTrackingEvent {
    private String notificationType;

    public NotificationViewedTrackingEvent(Context context, String notificationType) {
        super(context);
        // The type is stored as given; a null type is written as null.
        this.notificationType = notificationType;
    }

    @Override
    protected void putEvents(Map<String, Object> event, int id) {
        super.putEvents(event, id);
        if (isAttributeAllowed("notification_type", id)) {
            event.put("notification_type", notificationType);
        }
    }

    @Override
    public String getKey(int id) {
        return "Notification Viewed";
    }
}
