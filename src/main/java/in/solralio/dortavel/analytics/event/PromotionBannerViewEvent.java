/*
 * Tracking event for a promotion banner view that reports the fixed key promoBannerView, adds
 * nothing beyond the base class's attributes, and answers false to isWebEngageEnable.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class PromotionBannerViewEvent extends BaseTrackingEvent {

    public PromotionBannerViewEvent(Context context) {
        super(context);
    }

    @Override
    public String getKey(int platform) {
        return "promoBannerView";
    }

    @Override
    protected void putEvents(Map<String, Object> eventValues, int platform) {
        super.putEvents(eventValues, platform);
    }

    @Override
    public boolean isWebEngageEnable() {
        return false;
    }
}
