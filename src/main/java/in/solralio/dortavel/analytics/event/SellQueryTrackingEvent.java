/*
 * Builds the "sellQueryCreated" event for a new sell query. The constructor copies fifteen values,
 * plus the context, into fields. putEvents first adds the superclass entries, then writes the
 * query's product, price, pickup and order details, some of them under more than one key, when the
 * platform allows each. It then strips a fixed list of keys and finally drops "city" if the map is
 * still large. Because the strip runs last, it removes anything written earlier under those keys,
 * whether by this method or by the superclass call.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Date;
import java.util.Map;

public class SellQueryTrackingEvent extends BaseTrackingEvent {

    private String serviceType;
    private String productId;
    private String brandName;
    private String model;
    private int    basePrice;
    private int    quoteAmount;
    private String pincode;
    private int    isRequote;
    private int    couponAmout;
    private int    campaignAmount;
    private Date   pickupScheduledDate;
    private String orderId;
    private String quoteId;
    private String queryId;
    private String paymentModeFirstLine;

    /**
     * Context is the thirteenth argument, between orderId and quoteId, rather than the first as in
     * most of the other events here.
     */
    public SellQueryTrackingEvent(String serviceType,String productId,String brandName,String model,int basePrice,int quoteAmount,
                                  String pincode,int isRequote,int couponAmount,int campaignAmount,Date pickupScheduledDate,String orderId, Context context,
                                  String quoteId,String queryId,String paymentModeFirstLine){
        super(context);
        this.serviceType = serviceType;
        this.productId = productId;
        this.brandName = brandName;
        this.model = model;
        this.basePrice = basePrice;
        this.quoteAmount = quoteAmount;
        this.pincode = pincode;
        this.isRequote = isRequote;
        this.couponAmout = couponAmount;
        this.campaignAmount = campaignAmount;
        this.pickupScheduledDate = pickupScheduledDate;
        this.orderId = orderId;
        this.quoteId = quoteId;
        this.queryId = queryId;
        this.paymentModeFirstLine = paymentModeFirstLine;


    }


    @Override
    protected void putEvents(Map<String, Object> data, int platform) {
        super.putEvents(data, platform);
        if(isAttributeAllowed("productId",platform))
            data.put("productId",this.productId);
        if(isAttributeAllowed("productId",platform))
            data.put("productId",this.productId);
        // brandName goes out under both "brand" and "brandName", and model goes out under "model",
        // "modelName" and "productName".
        if(isAttributeAllowed("brand",platform))
            data.put("brand",this.brandName);
        if(isAttributeAllowed("brandName",platform))
            data.put("brandName",this.brandName);
        if(isAttributeAllowed("model",platform))
            data.put("model",this.model);
        if(isAttributeAllowed("modelName",platform))
            data.put("modelName",this.model);
        if(isAttributeAllowed("productName",platform))
            data.put("productName",this.model);
        if(isAttributeAllowed("base_price",platform))
            data.put("base_price",this.basePrice);
        // quoteAmount is reported under the key "amount".
        if(isAttributeAllowed("amount",platform))
            data.put("amount",this.quoteAmount);
        if(isAttributeAllowed("pincode",platform))
            data.put("pincode",this.pincode);
        if(isAttributeAllowed("coupon_amount",platform))
            data.put("coupon_amount",this.couponAmout);
        if(isAttributeAllowed("campaign_amount",platform))
            data.put("campaign_amount",this.campaignAmount);
        // The Date object itself goes into the map, not a formatted string or a timestamp.
        if(isAttributeAllowed("pickup_scheduled",platform))
            data.put("pickup_scheduled",this.pickupScheduledDate);
        if(isAttributeAllowed("service_number",platform))
            data.put("service_number",this.orderId);
        if(isAttributeAllowed("serviceNumber",platform))
            data.put("serviceNumber",this.orderId);
        if(isAttributeAllowed("quoteId",platform))
            data.put("quoteId",this.quoteId);
        if(isAttributeAllowed("paymentMode",platform))
            data.put("paymentMode",paymentModeFirstLine);
        // These removals run after the puts above, so the "modelName" and "pincode" entries
        // written earlier in this method are taken out again; removing an absent key has no
        // effect.
        data.remove("updatedQuoteAmount");
        data.remove("loginProvider");
        data.remove("category");
        data.remove("modelName");
        data.remove("email");
        data.remove("installed_device_model");
        data.remove("installed_device_brand");
        data.remove("os_version");
        data.remove("app_version");
        data.remove("pincode");
        data.remove("local_session");
        // The size check counts only what is left after the removals. With 25 entries including
        // "city", this leaves 24; with 24 entries, "city" stays.
        if(data.size()>=25)
            data.remove("city");



    }

    @Override
    public String getKey(int platform) {
        String SELL_QUERY_CREATED = "sellQueryCreated";
        return SELL_QUERY_CREATED;

    }
}
