/*
 * Records a coupon being applied, under "applyCoupon", adding coupon, product and quote details on
 * top of the shared attributes. Each value is written only for trackers allowed that attribute
 * name. The coupon name goes out as both "code" and "couponName", and the amount as both
 * "coupon_amount" and "couponAmount", so a tracker that whitelists either spelling receives the
 * value. WebEngage is switched off for this event.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class ApplyCouponEvent extends BaseTrackingEvent {

    private String couponName;
    private int couponAmount;
    private int updatedQuoteAmount;
    private int variantNumber;
    private String modelName;
    private String brandName;
    private String productLineName;
    private int quoteAmount;
    private String queryId;
    private String quoteId;
    private String productId;
    private String productName;

    /**
     * The parameter order differs from the field order: the quote amount comes eighth and
     * updatedQuoteAmount comes last, after productName, so callers must keep the two amounts in
     * those positions.
     */
    public ApplyCouponEvent(Context context, String couponName, int couponAmount, int variantNumber, String modelName, String brandName, String productLineName, int quoteAmount, String queryId, String quoteId, String productId, String productName, int updatedQuoteAmount) {
        super(context);
        this.couponName = couponName;
        this.couponAmount = couponAmount;
        this.variantNumber = variantNumber;
        this.modelName = modelName;
        this.brandName = brandName;
        this.productLineName = productLineName;
        this.quoteAmount = quoteAmount;
        this.queryId = queryId;
        this.quoteId = quoteId;
        this.productId = productId;
        this.productName = productName;
        this.updatedQuoteAmount = updatedQuoteAmount;
    }

    @Override
    protected void putEvents(Map<String, Object> attributes, int trackerType) {
        super.putEvents(attributes, trackerType);
        if (isAttributeAllowed("code", trackerType)) {
            attributes.put("code", couponName);
        }
        if (isAttributeAllowed("couponName", trackerType)) {
            attributes.put("couponName", couponName);
        }
        if (isAttributeAllowed("coupon_amount", trackerType)) {
            // The int is autoboxed to an Integer in the map, so trackers receive a number rather
            // than a string.
            attributes.put("coupon_amount", couponAmount);
        }
        if (isAttributeAllowed("couponAmount", trackerType)) {
            attributes.put("couponAmount", couponAmount);
        }
        if (isAttributeAllowed("modelName", trackerType)) {
            attributes.put("modelName", modelName);
        }
        if (isAttributeAllowed("brandName", trackerType)) {
            attributes.put("brandName", brandName);
        }
        if (isAttributeAllowed("productLine", trackerType)) {
            attributes.put("productLine", productLineName);
        }
        if (isAttributeAllowed("productName", trackerType)) {
            attributes.put("productName", productName);
        }
        if (isAttributeAllowed("productId", trackerType)) {
            attributes.put("productId", productId);
        }
        if (isAttributeAllowed("productId", trackerType)) {
            attributes.put("productId", productId);
        }
        if (isAttributeAllowed("quoteId", trackerType)) {
            attributes.put("quoteId", quoteId);
        }
        if (isAttributeAllowed("quoteAmount", trackerType)) {
            attributes.put("quoteAmount", quoteAmount);
        }
        if (isAttributeAllowed("updatedQuoteAmount", trackerType)) {
            attributes.put("updatedQuoteAmount", updatedQuoteAmount);
        }
    }

    @Override
    public String getKey(int trackerType) {
        return "applyCoupon";
    }

    @Override
    public boolean isWebEngageEnable() {
        return false;
    }

}
