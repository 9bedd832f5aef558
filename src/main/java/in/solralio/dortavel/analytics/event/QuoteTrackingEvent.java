/*
 * Builds the attribute map for the "Quote Obtained" event from the pricing, product and diagnosis
 * details passed at construction. putEvents lets the base class fill the map first, then adds each
 * value under a snake_case name when isAttributeAllowed permits it for the platform. It ends by
 * removing a fixed list of keys regardless of platform. The context comes last in this
 * constructor, unlike in most sibling events.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class QuoteTrackingEvent extends BaseTrackingEvent {
    private String categoryName;
    private String brandName;
    private String model;
    private int basePrice;
    private int quoteAmount;
    private int campaignAmount;
    /**
     * isDiagnosed and isRequote are ints, so they are sent as numbers, not booleans.
     */
    private int isDiagnosed;
    private int isRequote;
    private int couponAmount;
    private String quoteId;
    private String productId;

    /**
     * Arguments bind to fields by position, and several share the String or int type, so swapping
     * two of them compiles without error.
     */
    public QuoteTrackingEvent(String categoryName, String productId, String brandName, String model, int basePrice, int quoteAmount, int campaignAmount, int isDiagnosed, int isRequote, int couponAmount, String quoteId, Context context) {

        super(context);
        this.categoryName = categoryName;
        this.productId = productId;
        this.brandName = brandName;
        this.model = model;
        this.basePrice = basePrice;
        this.quoteAmount = quoteAmount;
        this.campaignAmount = campaignAmount;
        this.isDiagnosed = isDiagnosed;
        this.isRequote = isRequote;
        this.couponAmount = couponAmount;
        this.quoteId = quoteId;
    }

    @Override
    public String getKey(int platform) {
        return "Quote Obtained";
    }

    @Override
    protected void putEvents(Map<String, Object> eventValues, int platform) {
        super.putEvents(eventValues, platform);
        if (isAttributeAllowed("feature", platform)) {
            eventValues.put("category_name", this.categoryName);
        }

        if (isAttributeAllowed("productId", platform)) {
            eventValues.put("productId", this.productId);
        }
        if (isAttributeAllowed("brand", platform)) {
            eventValues.put("brand", this.brandName);
        }
        if (isAttributeAllowed("model", platform)) {
            eventValues.put("model", this.model);
        }
        if (isAttributeAllowed("base_price", platform)) {
            eventValues.put("base_price", this.basePrice);
        }
        // quoteAmount is sent twice, under quote_amount and under amount, each gated separately,
        // so a platform may receive either, both or neither.
        if (isAttributeAllowed("quote_amount", platform)) {
            eventValues.put("quote_amount", this.quoteAmount);
        }
        if (isAttributeAllowed("amount", platform)) {
            eventValues.put("amount", this.quoteAmount);
        }
        if (isAttributeAllowed("campaign_amount", platform)) {
            eventValues.put("campaign_amount", this.campaignAmount);
        }
        if (isAttributeAllowed("is_diagnosed", platform)) {
            eventValues.put("is_diagnosed", this.isDiagnosed);
        }
        if (isAttributeAllowed("is_requote", platform)) {
            eventValues.put("is_requote", this.isRequote);
        }
        if (isAttributeAllowed("coupon_amount", platform)) {
            eventValues.put("coupon_amount", this.couponAmount);
        }

        // Drop attributes that are not sent with this event
        eventValues.remove("fb_id");
        // These removals come after super.putEvents and after every put above, so the listed keys
        // are never in the final map whatever the platform. The camelCase couponAmount is removed,
        // but the coupon_amount put above stays.
        eventValues.remove("email");
        eventValues.remove("loginProvider");
        eventValues.remove("couponAmount");
        eventValues.remove("modelName");
        eventValues.remove("category");
        eventValues.remove("queryId");
        eventValues.remove("city");
        eventValues.remove("variantNumber");
        eventValues.remove("app_version");
        eventValues.remove("installed_device_brand");
        eventValues.remove("local_session");
        eventValues.remove("os_version");
        eventValues.remove("installed_device_model");

    }

}
