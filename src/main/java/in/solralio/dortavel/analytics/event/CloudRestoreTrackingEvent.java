/*
 * Marks a cloud restore with the fixed key "Cloud Restore" and adds no attributes of its own;
 * getTrackers names just the FIRE_BASE and FACEBOOK trackers.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;
import in.solralio.dortavel.analytics.helper.AnalyticTracker;

public class CloudRestoreTrackingEvent extends BaseTrackingEvent {
    public CloudRestoreTrackingEvent(Context context) {
        super(context);
    }


    @Override
    public int[] getTrackers() {
        return new int[]{AnalyticTracker.FIRE_BASE, AnalyticTracker.FACEBOOK};
    }

    @Override
    public String getKey(int id) {
        return "Cloud Restore";
    }
}
