/*
 * Records a request for help on a service under the key "needHelp". The service number is sent as
 * "serviceNumber" when allowed, and isWebEngageEnable returns false.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class NeedHelpEvent extends BaseTrackingEvent {

    private String serviceNo;


    public NeedHelpEvent(Context context, String serviceNo) {
        super(context);

        this.serviceNo = serviceNo;
    }


    @Override
    protected void putEvents(Map<String, Object> event, int id) {
        super.putEvents(event, id);
        // ChatSupportStartEvent uses the same attribute name, so both events report the service
        // number under one name.
        if(isAttributeAllowed("serviceNumber", id)) {
            event.put("serviceNumber", serviceNo);
        }

    }

    @Override
    public String getKey(int id) {
        return "needHelp";
    }

    @Override
    public boolean isWebEngageEnable() {
        return false;
    }
}
