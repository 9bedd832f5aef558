/*
 * Contract for a tracked user: its tracker ids and its labelled property values.
 */
package in.solralio.dortavel.analytics.user;

import java.util.Map;

public abstract class BaseTrackingUser {

    public abstract int[] getTrackers();
    public abstract Map<String, Object> getArguments();

}
