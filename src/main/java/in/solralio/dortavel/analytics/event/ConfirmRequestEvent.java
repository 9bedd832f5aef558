/*
 * Records a request confirmation under the key "confirmRequest". putEvents only delegates to the
 * parent, so the event carries just the parent's entries, and isWebEngageEnable returns false.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class ConfirmRequestEvent extends BaseTrackingEvent {

    public ConfirmRequestEvent(Context context) {
        super(context);
    }

    @Override
    protected void putEvents(Map<String, Object> event, int id) {
        super.putEvents(event, id);
    }


    @Override
    public String getKey(int id) {
        return "confirmRequest";
    }

    @Override
    public boolean isWebEngageEnable() {
        return false;
    }
}
