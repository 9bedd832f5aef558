/*
 * Records a click on the promotion banner under the key "promoBannerClick". putEvents only
 * delegates to the parent, so just the parent's entries are sent, and isWebEngageEnable returns
 * false.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class PromotionBannerClickEvent extends BaseTrackingEvent {

    public PromotionBannerClickEvent(Context context) {
        super(context);

    }

    @Override
    protected void putEvents(Map<String, Object> event, int id) {
        super.putEvents(event, id);

    }

    @Override
    public String getKey(int id) {
        return "promoBannerClick";
    }

    @Override
    public boolean isWebEngageEnable() {
        return false;
    }
}
