/*
 * Records a requote under the key requote. One constructor captures full coupon, product and
 * pricing details, while a shorter one sets only the quote id, query id and amount. putEvents adds
 * each field after the base class's attributes when isAttributeAllowed permits it for the
 * platform. The quote amount, coupon name and coupon amount each go under two names.
 * isWebEngageEnable answers false.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class RequoteEvent extends BaseTrackingEvent {

    private String quoteId;
    private String queryId;
    private int quoteAmount;
    private String couponName;
    private String productLine;
    private String brandName;
    private String modelName;
    private int variantNumber;
    private String productId;
    private String productName;
    private int updatedQuoteAmount;
    /**
     * A double, unlike the int coupon amounts in sibling events, so it is put into the map as a
     * Double.
     */
    private double couponAmount;
    /**
     * Filled from the pinCode argument and sent as pincode. Unlike in ReferAndEarnTrackingEvent,
     * this value is fixed at construction rather than read from getPincode.
     */
    private String postalCode;

    public RequoteEvent(Context context, String quoteId, String queryId, int quoteAmount, String couponName,
                        String productLine, String brandName, String modelname, int variantNumber, String productId,
                        String productName, int updatedQuoteAmount, double couponAmount, String pinCode) {
        super(context);
        this.quoteId = quoteId;
        this.queryId = queryId;
        this.quoteAmount = quoteAmount;
        this.couponName = couponName;
        this.productLine = productLine;
        this.brandName = brandName;
        this.modelName = modelname;
        this.variantNumber = variantNumber;
        this.productId = productId;
        this.productName = productName;
        this.updatedQuoteAmount = updatedQuoteAmount;
        this.couponAmount = couponAmount;
        this.postalCode = pinCode;
    }

    /**
     * Leaves every other field at its Java default: null for the strings, 0 for the ints and 0.0
     * for couponAmount. putEvents still puts those defaults wherever attributes are allowed, so,
     * for example, couponName arrives as null and updatedQuoteAmount as 0.
     */
    public RequoteEvent(Context context, String quoteId, String queryId, int quoteAmount) {
        super(context);
        this.quoteId = quoteId;
        this.queryId = queryId;
        this.quoteAmount = quoteAmount;
    }

    @Override
    public String getKey(int platform) {
        return "requote";
    }

    @Override
    protected void putEvents(Map<String, Object> eventValues, int platform) {
        super.putEvents(eventValues, platform);
        if (isAttributeAllowed("quoteId", platform)) {
            eventValues.put("quoteId", this.quoteId);
        }
        if (isAttributeAllowed("queryId", platform)) {
            eventValues.put("queryId", this.queryId);
        }

        // For example, a quote amount of 1200 is put as 1200 under both quote_amount and
        // quoteAmount when both names are allowed.
        if (isAttributeAllowed("quote_amount", platform)) {
            eventValues.put("quote_amount", this.quoteAmount);
        }
        if (isAttributeAllowed("quoteAmount", platform)) {
            eventValues.put("quoteAmount", this.quoteAmount);
        }

        if (isAttributeAllowed("code", platform)) {
            eventValues.put("code", this.couponName);
        }
        if (isAttributeAllowed("couponName", platform)) {
            eventValues.put("couponName", this.couponName);
        }
        if (isAttributeAllowed("productLine", platform)) {
            eventValues.put("productLine", this.productLine);
        }
        if (isAttributeAllowed("brandName", platform)) {
            eventValues.put("brandName", this.brandName);
        }
        if (isAttributeAllowed("modelName", platform)) {
            eventValues.put("modelName", this.modelName);
        }

        if (isAttributeAllowed("productId", platform)) {
            eventValues.put("productId", this.productId);
        }
        if (isAttributeAllowed("productId", platform)) {
            eventValues.put("productId", this.productId);
        }
        if (isAttributeAllowed("productName", platform)) {
            eventValues.put("productName", this.productName);
        }
        if (isAttributeAllowed("updatedQuoteAmount", platform)) {
            eventValues.put("updatedQuoteAmount", this.updatedQuoteAmount);
        }
        if (isAttributeAllowed("coupon_amount", platform)) {
            eventValues.put("coupon_amount", this.couponAmount);
        }

        if (isAttributeAllowed("couponAmount", platform)) {
            eventValues.put("couponAmount", this.couponAmount);
        }
        if (isAttributeAllowed("pincode", platform)) {
            eventValues.put("pincode", this.postalCode);
        }
    }

    @Override
    public boolean isWebEngageEnable() {
        return false;
    }
}
