/*
 * Tracks a refer page view under the key referPageView, adding the referral code given at
 * construction when the platform allows it.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class ReferPageViewEvent extends BaseTrackingEvent {

    /**
     * Public and not final, so callers can change the code before putEvents runs.
     */
    public String referralCode;

    public ReferPageViewEvent(Context context, String referralCode) {
        super(context);
        this.referralCode = referralCode;
    }

    @Override
    public String getKey(int platform) {
        return "referPageView";
    }

    @Override
    protected void putEvents(Map<String, Object> eventValues, int platform) {
        super.putEvents(eventValues, platform);
        if (isAttributeAllowed("referralCode", platform)) {
            eventValues.put("referralCode", this.referralCode);
        }
    }
}
