package in.solralio.dortavel.analytics.event;

import android.content.Context;

/**
 * Same tracker list as the cloud backup event.
 */
public class CloudRestoreTrackingEvent extends BaseTrackingEvent {
    public CloudRestoreTrackingEvent(Context context) {
        super(context);
    }


    @Override
    public int[] getTrackers() {
        return new int[]{1001, 1003};
    }

    @Override
    public String getKey(int id) {
        return "Cloud Restore";
    }
}
