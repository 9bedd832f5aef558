/*
 * Records a city choice under the key selectCity, adding the city as cityName when allowed for the
 * platform; isWebEngageEnable answers false.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class SelectLocationEvent extends BaseTrackingEvent {

    private String city;

    public SelectLocationEvent(Context context, String city) {
        super(context);
        this.city = city;
    }

    @Override
    public String getKey(int platform) {
        return "selectCity";
    }

    @Override
    protected void putEvents(Map<String, Object> eventValues, int platform) {
        super.putEvents(eventValues, platform);
        // The stored field is city, but both the attribute and its allow check use cityName.
        if (isAttributeAllowed("cityName", platform)) {
            eventValues.put("cityName", this.city);
        }
    }

    @Override
    public boolean isWebEngageEnable() {
        return false;
    }
}
