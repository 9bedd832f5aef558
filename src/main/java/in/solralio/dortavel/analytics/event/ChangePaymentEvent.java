/*
 * Records a change of payment mode for a service, under "changePayment". It adds the service
 * number and the payment mode where the tracker's whitelist allows them, and WebEngage is switched
 * off.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class ChangePaymentEvent extends BaseTrackingEvent {
    private String serviceNo;
    private String paymentMode;

    public ChangePaymentEvent(Context context, String serviceNo, String paymentMode) {
        super(context);
        this.serviceNo = serviceNo;
        this.paymentMode = paymentMode;
    }

    @Override
    protected void putEvents(Map<String, Object> attributes, int trackerType) {
        super.putEvents(attributes, trackerType);
        // The whitelist lookup uses the attribute name "serviceNumber", not the field name
        // serviceNo.
        if (isAttributeAllowed("serviceNumber", trackerType)) {
            attributes.put("serviceNumber", serviceNo);
        }
        if (isAttributeAllowed("paymentMode", trackerType)) {
            attributes.put("paymentMode", paymentMode);
        }
    }

    @Override
    public String getKey(int trackerType) {
        return "changePayment";
    }

    @Override
    public boolean isWebEngageEnable() {
        return false;
    }
}
