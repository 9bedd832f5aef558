/*
 * Contract for analytics payloads: the providers to target, plus a string-keyed property map.
 */
package in.solralio.dortavel.analytics.event2;

import java.util.Map;

import in.solralio.dortavel.analytics.tracker.Analytics;

public abstract class RequestData {
    public abstract Analytics.Provider[] getProviders();

    public abstract Map<String, Object> toMap();
}
