/*
 * Records an address choice under the key selectAddress with its pin code, city and address type.
 * Each is added after the base class's attributes when allowed for the platform, and
 * isWebEngageEnable answers false.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class SelectAddressEvent extends BaseTrackingEvent {
    private String pinCode;
    private String city;
    private String addressType;

    public SelectAddressEvent(Context context, String pinCode, String city, String addressType) {
        super(context);
        this.pinCode = pinCode;
        this.city = city;
        this.addressType = addressType;
    }

    @Override
    public String getKey(int platform) {
        return "selectAddress";
    }

    @Override
    protected void putEvents(Map<String, Object> eventValues, int platform) {
        super.putEvents(eventValues, platform);
        // The pincode here is the one passed in, not getPincode from the base class as in
        // ReferAndEarnTrackingEvent.
        if (isAttributeAllowed("pincode", platform)) {
            eventValues.put("pincode", this.pinCode);
        }

        if (isAttributeAllowed("city", platform)) {
            eventValues.put("city", this.city);
        }
        if (isAttributeAllowed("addressType", platform)) {
            eventValues.put("addressType", this.addressType);
        }
    }

    @Override
    public boolean isWebEngageEnable() {
        return false;
    }
}
