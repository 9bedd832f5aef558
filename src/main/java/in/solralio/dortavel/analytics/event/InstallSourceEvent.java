package in.solralio.dortavel.analytics.event;

import in.solralio.dortavel.analytics.tracker.Analytics.EventType;
import in.solralio.dortavel.install_referrer.InstallReferrerReceiver;
import in.solralio.dortavel.util.location.LocationService;

import java.util.HashMap;
import java.util.Map;

/**
 * Where the app was installed from: the install referrer and when it came, with the location saved
 * at the first fix.
 */
public class InstallSourceEvent extends BaseEvent {

    @Override
    public EventType getEventType() {
        return EventType.INSTALL_SOURCE;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("Referrer", InstallReferrerReceiver.getReferrer());
        map.put("Install Time", InstallReferrerReceiver.getReferrerTime());
        map.put("Latitude", LocationService.getSavedLatitude());
        map.put("Longitude", LocationService.getSavedLongitude());
        return map;
    }
}
