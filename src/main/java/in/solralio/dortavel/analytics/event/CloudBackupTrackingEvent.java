/*
 * Marks a cloud backup with the fixed key "Cloud Backup" and adds no attributes of its own;
 * getTrackers names just the FIRE_BASE and FACEBOOK trackers.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;
import in.solralio.dortavel.analytics.helper.AnalyticTracker;

public class CloudBackupTrackingEvent extends BaseTrackingEvent {
    public CloudBackupTrackingEvent(Context context) {
        super(context);
    }

    @Override
    public int[] getTrackers() {
        return new int[]{AnalyticTracker.FIRE_BASE, AnalyticTracker.FACEBOOK};
    }

    @Override
    public String getKey(int id) {
        return "Cloud Backup";
    }

}
