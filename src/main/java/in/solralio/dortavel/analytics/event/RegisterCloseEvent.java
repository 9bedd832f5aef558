/*
 * Bare tracking event with key registerClose that sends only the base class's attributes.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

public class RegisterCloseEvent extends BaseTrackingEvent {

    public RegisterCloseEvent(Context context) {
        super(context);
    }

    @Override
    public String getKey(int platform) {
        return "registerClose";
    }

}
