/*
 * Records an order reschedule under the key reschedule, carrying the reason and service number
 * given at construction. Each is added after the base class's attributes only if
 * isAttributeAllowed permits it for the platform, and isWebEngageEnable answers false.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class ReScheduleOrderEvent extends BaseTrackingEvent {
    private String rescheduleReason;
    private String serviceNumber;

    public ReScheduleOrderEvent(Context context, String rescheduleReason, String serviceNumber) {
        super(context);
        this.rescheduleReason = rescheduleReason;
        this.serviceNumber = serviceNumber;
    }


    @Override
    public String getKey(int platform) {
        return "reschedule";
    }

    @Override
    protected void putEvents(Map<String, Object> eventValues, int platform) {
        super.putEvents(eventValues, platform);

        // Either value may be null; it is put as given.
        if (isAttributeAllowed("rescheduleReason", platform)) {
            eventValues.put("rescheduleReason", this.rescheduleReason);
        }
        if (isAttributeAllowed("serviceNumber", platform)) {
            eventValues.put("serviceNumber", this.serviceNumber);
        }
    }

    @Override
    public boolean isWebEngageEnable() {
        return false;
    }
}
