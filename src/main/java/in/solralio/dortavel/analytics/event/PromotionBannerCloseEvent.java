/*
 * Records the closing of the promotion banner under the key "promoBannerClose". putEvents only
 * delegates to the parent, so just the parent's entries are sent, and isWebEngageEnable returns
 * false.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class PromotionBannerCloseEvent extends BaseTrackingEvent {


    public PromotionBannerCloseEvent(Context context) {
        super(context);

    }

    @Override
    protected void putEvents(Map<String, Object> event, int id) {
        super.putEvents(event, id);

    }

    @Override
    public String getKey(int id) {
        return "promoBannerClose";
    }

    @Override
    public boolean isWebEngageEnable() {
        return false;
    }
}
