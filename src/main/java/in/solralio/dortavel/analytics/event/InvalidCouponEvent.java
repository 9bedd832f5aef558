/*
 * Records a rejected coupon under the key "invalidCoupon", with the coupon, product and quote
 * details passed in. putEvents lets the parent fill its entries first. It then writes the coupon
 * and product fields one by one, each behind an isAttributeAllowed check for the tracker id.
 * isWebEngageEnable returns false.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class InvalidCouponEvent extends BaseTrackingEvent {
    private  String couponName;
    private  String productLine;
    private  String brandName;
    private  String modelName;
    /**
     * The numeric fields are boxed Integers, so callers may pass null, and the map then holds null
     * for those attributes.
     */
    private  Integer variantNumber;
    private  String productId;
    private  String productName;
    private  String quoteId;
    private  String queryId;
    private  Integer quoteAmount;
    private  Integer updatedQuoteAmount;

    public InvalidCouponEvent(Context context,
                              String couponName,
                              String productLine,
                              String brandName,
                              String modelName,
                              Integer variantNumber,
                              String productId,
                              String productName,
                              String quoteId,
                              String queryId,
                              Integer quoteAmount,
                              Integer updatedQuoteAmount) {
        super(context);

        this.couponName = couponName;
        this.productLine = productLine;
        this.brandName = brandName;
        this.modelName = modelName;
        this.variantNumber = variantNumber;
        this.productId = productId;
        this.productName = productName;
        this.quoteId = quoteId;
        this.queryId = queryId;
        this.quoteAmount = quoteAmount;
        this.updatedQuoteAmount = updatedQuoteAmount;
    }


    @Override
    protected void putEvents(Map<String, Object> event, int id) {
        super.putEvents(event, id);
        // The coupon name is offered under two attribute names, "code" and "couponName", so a
        // tracker that allows either one receives the same value.
        if(isAttributeAllowed("code", id)) {
            event.put("code", couponName);
        }

        if(isAttributeAllowed("couponName", id)) {
            event.put("couponName", couponName);
        }

        // Attribute names here are camelCase, except "code" and "quote_amount", which match the
        // names CouponTrackingEvent and DiagnoseCompleteTrackingEvent use.
        if(isAttributeAllowed("productLine", id)) {
            event.put("productLine", productLine);
        }

        if(isAttributeAllowed("modelName", id)) {
            event.put("modelName", modelName);
        }

        if(isAttributeAllowed("brandName", id)) {
            event.put("brandName", brandName);
        }

        if(isAttributeAllowed("productId", id)) {
            event.put("productId", productId);
        }

        if(isAttributeAllowed("productId", id)) {
            event.put("productId", productId);
        }

        if(isAttributeAllowed("productName", id)) {
            event.put("productName", productName);
        }

        if(isAttributeAllowed("quoteId", id)) {
            event.put("quoteId", quoteId);
        }

        if(isAttributeAllowed("quote_amount", id)) {
            event.put("quote_amount", quoteAmount);
        }

        // updatedQuoteAmount is written as its own attribute, separate from "quote_amount", so a
        // tracker allowing both receives both amounts side by side.
        if(isAttributeAllowed("updatedQuoteAmount", id)) {
            event.put("updatedQuoteAmount", updatedQuoteAmount);
        }

    }

    @Override
    public String getKey(int id) {
        return "invalidCoupon";
    }

    @Override
    public boolean isWebEngageEnable() {
        return false;
    }
}
