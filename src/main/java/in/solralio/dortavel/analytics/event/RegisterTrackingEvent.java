/*
 * Registration event that reuses SignInTrackingEvent's fields and attributes and changes only the
 * key, to register; no Context is passed.
 */
package in.solralio.dortavel.analytics.event;

public class RegisterTrackingEvent extends SignInTrackingEvent {
    public RegisterTrackingEvent(String name, String email, String phone, int loginType, String referralCode) {
        super(name, email, phone, loginType, referralCode);
    }

    @Override
    public String getKey(int platform) {
        return "register";
    }
}
