/*
 * Reuses SignInTrackingEvent's user fields and login code, adds a coupon code, and reports it all
 * under the key "PopUp Deal Click".
 */
package in.solralio.dortavel.analytics.event;

import java.util.Map;

public class CouponPopupTracking extends SignInTrackingEvent {
    private String coupon;

    public CouponPopupTracking(String userName, String email, String mobNum, int i, String s) {
        super(userName, email, mobNum, i, s);
    }

    /**
     * Set the coupon before the event's entries are built; if this is never called, "code" is
     * written as null whenever it is allowed.
     */
    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    @Override
    public void putEvents(Map<String, Object> event, int id) {
        super.putEvents(event, id);
        if(isAttributeAllowed("code", id)) {
            event.put("code", coupon);
        }
    }

    @Override
    public String getKey(int id) {
        return "PopUp Deal Click";
    }
}
