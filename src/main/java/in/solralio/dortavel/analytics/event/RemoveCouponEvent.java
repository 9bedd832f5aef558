/*
 * Records a coupon removal under the key removeCoupon, with coupon, product and quote details
 * captured at construction. putEvents adds them after the base class's attributes, each behind an
 * isAttributeAllowed check for the platform. The coupon name goes under both code and couponName,
 * and the amount under both coupon_amount and couponAmount, each gated separately.
 * isWebEngageEnable answers false.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class RemoveCouponEvent extends BaseTrackingEvent {

    private String couponName;
    private int couponAmount;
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
     * A boxed Integer, unlike quoteAmount, so it can be null, and a null value reaches the put for
     * updatedQuoteAmount.
     */
    private Integer updatedQuoteAmount;

    /**
     * Thirteen arguments, many sharing the String or int type, bind by position; the brand
     * parameter fills brandName.
     */
    public RemoveCouponEvent(Context context, String couponName, int couponAmount, int variantNumber, String modelName,
                             String brand, String productLineName, int quoteAmount, String queryId, String quoteId, String productId, String productName, Integer updatedQuoteAmount) {
        super(context);
        this.couponName = couponName;
        this.couponAmount = couponAmount;
        this.variantNumber = variantNumber;
        this.modelName = modelName;
        this.brandName = brand;
        this.productLineName = productLineName;
        this.quoteAmount = quoteAmount;
        this.queryId = queryId;
        this.quoteId = quoteId;
        this.productId = productId;
        this.productName = productName;
        this.updatedQuoteAmount = updatedQuoteAmount;
    }

    @Override
    public String getKey(int platform) {
        return "removeCoupon";
    }

    @Override
    protected void putEvents(Map<String, Object> eventValues, int platform) {
        super.putEvents(eventValues, platform);
        // For example, removing coupon SAVE50 with amount 50 yields code and couponName both
        // SAVE50, and coupon_amount and couponAmount both 50, when all four names are allowed.
        if (isAttributeAllowed("code", platform)) {
            eventValues.put("code", this.couponName);
        }

        if (isAttributeAllowed("couponName", platform)) {
            eventValues.put("couponName", this.couponName);
        }
        if (isAttributeAllowed("coupon_amount", platform)) {
            eventValues.put("coupon_amount", this.couponAmount);
        }

        if (isAttributeAllowed("couponAmount", platform)) {
            eventValues.put("couponAmount", this.couponAmount);
        }

        // Model, brand, product line and product name use the same camelCase attribute names as
        // QuoteObtained2Event.
        if (isAttributeAllowed("modelName", platform)) {
            eventValues.put("modelName", this.modelName);
        }

        if (isAttributeAllowed("brandName", platform)) {
            eventValues.put("brandName", this.brandName);
        }

        if (isAttributeAllowed("productLine", platform)) {
            eventValues.put("productLine", this.productLineName);
        }

        if (isAttributeAllowed("productName", platform)) {
            eventValues.put("productName", this.productName);
        }

        if (isAttributeAllowed("productId", platform)) {
            eventValues.put("productId", this.productId);
        }

        if (isAttributeAllowed("productId", platform)) {
            eventValues.put("productId", this.productId);
        }

        if (isAttributeAllowed("quoteId", platform)) {
            eventValues.put("quoteId", this.quoteId);
        }

        if (isAttributeAllowed("quoteAmount", platform)) {
            eventValues.put("quoteAmount", this.quoteAmount);
        }

        if (isAttributeAllowed("updatedQuoteAmount", platform)) {
            eventValues.put("updatedQuoteAmount", this.updatedQuoteAmount);
        }
    }

    @Override

    public boolean isWebEngageEnable() {
        return false;
    }
}
