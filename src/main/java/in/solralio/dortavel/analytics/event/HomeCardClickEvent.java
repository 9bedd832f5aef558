/*
 * Records a click on a home banner under the key "homeBannerClick". The banner name is added under
 * "bannerName" after the parent's entries, only when isAttributeAllowed allows it for the tracker
 * id.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class HomeCardClickEvent extends BaseTrackingEvent {

    /**
     * A null banner name is sent as null rather than being skipped.
     */
    private String bannerName;


    public HomeCardClickEvent(Context context,
                              String bannerName) {
        super(context);

        this.bannerName = bannerName;
    }


    @Override
    protected void putEvents(Map<String, Object> event, int id) {
        super.putEvents(event, id);
        if (isAttributeAllowed("bannerName", id)) {
            event.put("bannerName", bannerName);
        }

    }

    @Override
    public String getKey(int id) {
        return "homeBannerClick";
    }
}
