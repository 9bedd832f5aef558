/*
 * Marks a view of the earnings page with the fixed key "myEarningsPageView" and no attributes of
 * its own.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

public class EarningPageViewEvent extends BaseTrackingEvent {
    public EarningPageViewEvent(Context context) {
        super(context);
    }

    @Override
    public String getKey(int id) {
        return "myEarningsPageView";
    }
}
