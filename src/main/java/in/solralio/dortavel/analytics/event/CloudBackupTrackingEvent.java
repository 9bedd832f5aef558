package in.solralio.dortavel.analytics.event;

import android.content.Context;

/**
 * Event with no attributes of its own, limited to specific trackers.
 */
public class CloudBackupTrackingEvent extends BaseTrackingEvent {
    public CloudBackupTrackingEvent(Context context) {
        super(context);
    }

    @Override
    public int[] getTrackers() {
        return new int[]{1001, 1003};
    }

    @Override
    public String getKey(int id) {
        return "Cloud Backup";
    }

}
