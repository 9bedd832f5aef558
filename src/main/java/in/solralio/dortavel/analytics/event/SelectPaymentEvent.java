/*
 * Tracking event for choosing a payment: it keeps the mode and an int amount, and putEvents writes
 * each under its own key when the platform allows that attribute, after the superclass's entries.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class SelectPaymentEvent extends BaseTrackingEvent {
    private String paymentMode;
    private int paymentAmount;

    public SelectPaymentEvent(Context context,String paymentMode,int paymentAmount){
        super(context);
        this.paymentMode = paymentMode;
        this.paymentAmount = paymentAmount;

    }


    @Override
    protected void putEvents(Map<String, Object> data, int platform) {
        super.putEvents(data, platform);
        if(isAttributeAllowed("paymentMode",platform))
            data.put("paymentMode",paymentMode);
        // paymentAmount is autoboxed to an Integer when it is stored in the Object-valued map.
        if(isAttributeAllowed("paymentAmount",platform))
            data.put("paymentAmount",paymentAmount);
    }

    @Override
    public String getKey(int platform) {
        String SELECT_PAYMENT= "selectPayment";

        return SELECT_PAYMENT;


    }

    /**
     * Returns false for every instance, so code that checks isWebEngageEnable treats this event as
     * not enabled for it.
     */
    @Override
    public boolean isWebEngageEnable() {
        return false;
    }
}
