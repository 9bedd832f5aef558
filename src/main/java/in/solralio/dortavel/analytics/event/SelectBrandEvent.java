/*
 * Records a brand choice under the key selectBrand, adding the brand and product line after the
 * base class's attributes when each is allowed for the platform; isWebEngageEnable answers false.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class SelectBrandEvent extends BaseTrackingEvent {
    private String brandName;
    private String productLineName;

    public SelectBrandEvent(Context context, String brandName, String productLineName) {
        super(context);
        this.brandName = brandName;
        this.productLineName = productLineName;
    }

    @Override
    public String getKey(int platform) {
        return "selectBrand";
    }

    @Override
    protected void putEvents(Map<String, Object> eventValues, int platform) {
        super.putEvents(eventValues, platform);
        if (isAttributeAllowed("brandName", platform)) {
            eventValues.put("brandName", this.brandName);
        }
        // The product line field is sent as productLine, the same name the quote and coupon events
        // use.
        if (isAttributeAllowed("productLine", platform)) {
            eventValues.put("productLine", this.productLineName);
        }
    }

    @Override
    public boolean isWebEngageEnable() {
        return false;
    }
}
