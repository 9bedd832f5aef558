/*
 * Records an app install under the key "App Installed Dortavel". The referrer string given at
 * construction is added under "referrer" when isAttributeAllowed allows it.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class InstallTrackingEvent extends BaseTrackingEvent {

    private String referrer;

    public InstallTrackingEvent(String referrer, Context context) {
        super(context);
        // A null referrer is kept and written as null.
        this.referrer = referrer;
    }

    @Override
    protected void putEvents(Map<String, Object> event, int id) {
        super.putEvents(event, id);
        if (isAttributeAllowed("referrer", id)) {
            event.put("referrer", referrer);
        }
    }

    @Override
    public String getKey(int id) {
        return "App Installed Dortavel";
    }
}
