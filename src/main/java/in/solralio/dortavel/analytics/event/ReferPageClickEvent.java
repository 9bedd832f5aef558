/*
 * Bare tracking event with key referPageClick that sends only the base class's attributes.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

public class ReferPageClickEvent extends BaseTrackingEvent {

    public ReferPageClickEvent(Context context) {
        super(context);
    }

    @Override
    public String getKey(int platform) {
        return "referPageClick";
    }
}
