/*
 * Logs that the calculator was opened, under "Calculator launch". It adds nothing beyond the
 * shared attributes, because its putEvents only delegates to the empty base hook.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class CalculatorLaunchTrackingEvent extends BaseTrackingEvent {

    public CalculatorLaunchTrackingEvent(Context context) {
        super(context);
    }

    @Override
    protected void putEvents(Map<String, Object> attributes, int trackerType) {
        super.putEvents(attributes, trackerType);
    }

    @Override
    public String getKey(int trackerType) {
        return "Calculator launch";
    }
}
