/*
 * Bare tracking event with key registerView that sends only the base class's attributes.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

public class RegisterViewEvent extends BaseTrackingEvent {

    public RegisterViewEvent(Context context) {
        super(context);
    }

    @Override
    public String getKey(int platform) {
        return "registerView";
    }
}
