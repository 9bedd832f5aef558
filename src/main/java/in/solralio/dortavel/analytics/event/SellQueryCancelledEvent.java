/*
 * Tracking event for a cancelled sell query: it holds the order id, service type, quote amount,
 * model and cancel reason. putEvents adds each of these under its key when isAttributeAllowed
 * allows it for the platform.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class SellQueryCancelledEvent extends BaseTrackingEvent {
    private String orderId;
    private String serviceType;
    private int    quoteAmount;
    private String model;
    private String cancelReason;
    /**
     * The parameter order differs from the field order: quoteAmount comes before serviceType.
     */
    public SellQueryCancelledEvent(Context context,String orderId,int quoteAmount,String serviceType,String model,String cancelReason){
        super(context);
        this.orderId = orderId;
        this.serviceType = serviceType;
        this.quoteAmount = quoteAmount;
        this.model = model;
        this.cancelReason = cancelReason;
    }

    @Override
    protected void putEvents(Map<String, Object> data, int platform) {
        super.putEvents(data, platform);
        // The order id is written under both "service_number" and "serviceNumber".
        if(isAttributeAllowed("service_number",platform))
            data.put("service_number",this.orderId);
        // Any exception from the check or from the put is caught and ignored, so the attributes
        // after it are still added even if this one fails.
        try {
            if(isAttributeAllowed("quote_amount",platform))
                data.put("quote_amount", this.quoteAmount);
        }catch (Exception ex){

        }
        // serviceType is sent under the key "sell_query_type".
        if(isAttributeAllowed("sell_query_type",platform))
            data.put("sell_query_type",this.serviceType);
        if(isAttributeAllowed("serviceNumber",platform))
            data.put("serviceNumber",this.orderId);
        if(isAttributeAllowed("cancelReason",platform))
            data.put("cancelReason",this.cancelReason);

        if(isAttributeAllowed("model",platform))
            data.put("model",this.model);


    }

    @Override
    public String getKey(int platform) {
        String SELL_QUERY_CANCELLED = "sellQueryCancelled";
        return SELL_QUERY_CANCELLED;
    }
}
