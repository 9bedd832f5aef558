/*
 * Records a pickup scheduling under the key schedulePickup, carrying coupon, voucher, product and
 * quote details. The numeric values are boxed Integers, so any of them may be null. putEvents adds
 * each value after the base class's attributes when isAttributeAllowed permits it for the
 * platform. The coupon name, quote amount and coupon amount each go under two names, and
 * isWebEngageEnable answers false.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class SchedulePickupEvent extends BaseTrackingEvent {

    private String couponName;
    private String productLine;
    private String brandName;
    private String modelName;
    /**
     * Integer rather than int, so null is accepted here and reaches the put for variantNumber.
     */
    private Integer variantNumber;
    private String productId;
    private String productName;
    private String quoteId;
    private String queryId;
    private Integer quoteAmount;
    private Integer updatedQuoteAmount;
    private Integer couponAmount;
    private String voucherName;

    /**
     * Fourteen arguments bind by position. Several adjacent ones share a type, such as productId,
     * productName, quoteId and queryId, which are all Strings, so a swap compiles silently.
     */
    public SchedulePickupEvent(Context context, String couponName, String productLine,
       String brandName, String modelName, Integer variantNumber, String productId, String productName, String quoteId, String
                                       queryId, Integer  quoteAmount, Integer updatedQuoteAmount, Integer couponAmount, String
                                       voucherName) {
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
        this.couponAmount = couponAmount;
        this.voucherName = voucherName;
    }

    @Override
    public String getKey(int platform) {
        return "schedulePickup";
    }

    @Override
    protected void putEvents(Map<String, Object> eventValues, int platform) {
        super.putEvents(eventValues, platform);

        // code and couponName both carry couponName, each under its own check, so a platform can
        // allow one name without the other.
        if (isAttributeAllowed("code", platform)) {
            eventValues.put("code", this.couponName);
        }
        if (isAttributeAllowed("couponName", platform)) {
            eventValues.put("couponName", this.couponName);
        }

        if (isAttributeAllowed("productLine", platform)) {
            eventValues.put("productLine", this.productLine);
        }

        if (isAttributeAllowed("modelName", platform)) {
            eventValues.put("modelName", this.modelName);
        }

        if (isAttributeAllowed("brandName", platform)) {
            eventValues.put("brandName", this.brandName);
        }

        if (isAttributeAllowed("variantNumber", platform)) {
            eventValues.put("variantNumber", this.variantNumber);
        }
        if (isAttributeAllowed("productId", platform)) {
            eventValues.put("productId", this.productId);
        }
        if (isAttributeAllowed("productName", platform)) {
            eventValues.put("productName", this.productName);
        }

        if (isAttributeAllowed("quoteId", platform)) {
            eventValues.put("quoteId", this.quoteId);
        }

        // For example, quoteAmount 900 with updatedQuoteAmount 850 gives quote_amount and
        // quoteAmount both 900 and updatedQuoteAmount 850 when all three are allowed.
        if (isAttributeAllowed("quote_amount", platform)) {
            eventValues.put("quote_amount", this.quoteAmount);
        }

        if (isAttributeAllowed("quoteAmount", platform)) {
            eventValues.put("quoteAmount", this.quoteAmount);
        }

        if (isAttributeAllowed("updatedQuoteAmount", platform)) {
            eventValues.put("updatedQuoteAmount", this.updatedQuoteAmount);
        }

        // coupon_amount and couponAmount carry the same value but are put separately, with
        // voucherName between them; the order does not change the resulting map since the keys
        // differ.
        if (isAttributeAllowed("coupon_amount", platform)) {
            eventValues.put("coupon_amount", this.couponAmount);
        }

        if (isAttributeAllowed("voucherName", platform)) {
            eventValues.put("voucherName", this.voucherName);
        }

        if (isAttributeAllowed("couponAmount", platform)) {
            eventValues.put("couponAmount", this.couponAmount);
        }

    }

    @Override
    public boolean isWebEngageEnable() {
        return false;
    }
}
