package in.solralio.dortavel.analytics.event;

import in.solralio.dortavel.analytics.tracker.Analytics;

import java.util.Map;

/**
 * An event for {@link Analytics#logEvent}: its type (the event name) and its parameters, sent to
 * every provider Analytics knows unless an event narrows them.
 */
public abstract class BaseEvent {

    public abstract Analytics.EventType getEventType();

    public abstract Map<String, Object> getParams();

    public Analytics.Provider[] getTrackers() {
        return Analytics.Provider.values();
    }
}
