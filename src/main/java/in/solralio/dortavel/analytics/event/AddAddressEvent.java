/*
 * Records an address being added, under the key "addAddress". After the shared attributes, it adds
 * the pin code, city and address type, each only for trackers whose whitelist names that
 * attribute. WebEngage is switched off for this event.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class AddAddressEvent extends BaseTrackingEvent {
    private String pinCode;
    private String city;
    private String addressType;

    public AddAddressEvent(Context context, String pinCode, String city, String addressType) {
        super(context);
        this.pinCode = pinCode;
        this.city = city;
        this.addressType = addressType;
    }

    @Override
    protected void putEvents(Map<String, Object> attributes, int trackerType) {
        super.putEvents(attributes, trackerType);
        if (isAttributeAllowed("pincode", trackerType)) {
            attributes.put("pincode", pinCode);
        }
        // getArguments has already written "city" from the saved preference, so this put replaces
        // it with the address's own city when a tracker allows the attribute.
        if (isAttributeAllowed("city", trackerType)) {
            attributes.put("city", city);
        }
        if (isAttributeAllowed("addressType", trackerType)) {
            attributes.put("addressType", addressType);
        }
    }

    @Override
    public String getKey(int trackerType) {
        return "addAddress";
    }

    @Override
    public boolean isWebEngageEnable() {
        return false;
    }
}
