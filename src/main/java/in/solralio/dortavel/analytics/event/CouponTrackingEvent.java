/*
 * Records an applied coupon under the key "Coupon Applied", with the product, pricing and coupon
 * details fixed at construction. putEvents lets the parent fill its entries first. It then writes
 * each field under a snake_case attribute name, guarded by isAttributeAllowed for the tracker id,
 * so a tracker can receive any subset of them.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class CouponTrackingEvent extends BaseTrackingEvent {
    private String productId;
    private String brandName;
    private String model;
    private int basePrice;
    private int quoteAmount;
    private int campaignAmount;
    /**
     * isDiagnosed and isRequote are ints rather than booleans and are sent as stored; the shown
     * code puts no range on them.
     */
    private int isDiagnosed;
    private int isRequote;
    private int couponAmount;
    private String couponCode;

    public CouponTrackingEvent(String productId, String brandName, String model, int basePrice, int quoteAmount, int campaignAmount, int isDiagnosed, int isRequote, int couponAmount, String couponCode, Context context) {
        super(context);
        this.productId = productId;
        this.brandName = brandName;
        this.model = model;
        this.basePrice = basePrice;
        this.quoteAmount = quoteAmount;
        this.campaignAmount = campaignAmount;
        this.isDiagnosed = isDiagnosed;
        this.isRequote = isRequote;
        this.couponAmount = couponAmount;
        this.couponCode = couponCode;
    }

    @Override
    protected void putEvents(Map<String, Object> event, int id) {
        super.putEvents(event, id);
        if(isAttributeAllowed("productId", id)) {
            event.put("productId", productId);
        }

        if(isAttributeAllowed("brand", id)) {
            event.put("brand", brandName);
        }

        if(isAttributeAllowed("model", id)) {
            event.put("model", model);
        }

        // The four amounts are primitive ints, so unlike the String fields they can never be null
        // in the map; a caller with no value sends 0.
        if(isAttributeAllowed("base_price", id)) {
            event.put("base_price", basePrice);
        }

        // The quote amount goes out under the attribute name "amount", not "quote_amount" as in
        // the diagnose and invalid-coupon events.
        if(isAttributeAllowed("amount", id)) {
            event.put("amount", quoteAmount);
        }

        if(isAttributeAllowed("campaign_amount", id)) {
            event.put("campaign_amount", campaignAmount);
        }
        if(isAttributeAllowed("is_diagnosed", id)) {
            event.put("is_diagnosed", isDiagnosed);
        }
        if(isAttributeAllowed("is_requote", id)) {
            event.put("is_requote", isRequote);
        }
        if(isAttributeAllowed("coupon_amount", id)) {
            event.put("coupon_amount", couponAmount);
        }
        if(isAttributeAllowed("code", id)) {
            event.put("code", couponCode);
        }

    }


    @Override
    public String getKey(int id) {
        return "Coupon Applied";
    }
}
