/*
 * Bare tracking event with key searchStart that sends only the base class's attributes.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

public class SearchStartEvent extends BaseTrackingEvent {

    public SearchStartEvent(Context context) {
        super(context);
    }

    @Override
    public String getKey(int platform) {
        return "searchStart";
    }
}
