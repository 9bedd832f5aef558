/*
 * Marks a view of the login screen with the fixed key "loginView" and no attributes of its own.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

public class LoginViewEvent extends BaseTrackingEvent {

    public LoginViewEvent(Context context) {
        super(context);
    }

    @Override
    public String getKey(int id) {
        return "loginView";
    }
}
