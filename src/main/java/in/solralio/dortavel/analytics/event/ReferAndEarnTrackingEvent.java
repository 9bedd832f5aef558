/*
 * Tracks a refer-and-earn share under the key referPageClick, the same key ReferPageClickEvent
 * uses. The constructor turns a numeric login type into a label. putEvents then adds that label,
 * the share medium and the pincode, each only when allowed for the platform.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class ReferAndEarnTrackingEvent extends BaseTrackingEvent {

    private String shareMedium;
    private String loginType;

    public ReferAndEarnTrackingEvent(Context context, int type, String shareMedium) {
        super(context);
        this.shareMedium = shareMedium;
        // Types 0 to 3 map to labels; any other value leaves loginType null.
        switch (type) {
            case 0:
                this.loginType = "Mobile Login";
                break;
            case 1:
                this.loginType = "Facebook";
                break;
            case 2:
                this.loginType = "GPlus";
                break;
            case 3:
                this.loginType = "TrueCaller";
                break;

        }
    }


    @Override
    public String getKey(int platform) {
        return "referPageClick";
    }

    @Override
    protected void putEvents(Map<String, Object> eventValues, int platform) {
        super.putEvents(eventValues, platform);
        if (isAttributeAllowed("login_type", platform)) {
            eventValues.put("login_type", this.loginType);
        }

        if (isAttributeAllowed("share_medium", platform)) {
            eventValues.put("share_medium", this.shareMedium);
        }
        if (isAttributeAllowed("pincode", platform)) {
            // The pincode is read at send time through getPincode, not stored at construction.
            eventValues.put("pincode", getPincode());
        }
    }

}
