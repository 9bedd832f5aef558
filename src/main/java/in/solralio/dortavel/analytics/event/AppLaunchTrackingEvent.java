/*
 * Reports that another app was launched, under "Other App Launch". It adds the launched app's name
 * as "application_name" when the tracker's whitelist allows that attribute.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class AppLaunchTrackingEvent extends BaseTrackingEvent {
    private final String appName;

    public AppLaunchTrackingEvent(Context context, String appName) {
        super(context);
        this.appName = appName;
    }

    @Override
    protected void putEvents(Map<String, Object> attributes, int trackerType) {
        super.putEvents(attributes, trackerType);
        if (isAttributeAllowed("application_name", trackerType)) {
            attributes.put("application_name", appName);
        }
    }

    @Override
    public String getKey(int trackerType) {
        return "Other App Launch";
    }
}
