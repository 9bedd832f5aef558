/*
 * Builds the attribute map for a quote-obtained event under the key quoteObtained. The constructor
 * captures product, quote and model details. putEvents first lets the base class fill the map,
 * then adds each captured value only when isAttributeAllowed approves that name for the given
 * platform. It ends by stripping a fixed set of keys, and because those removals run last they
 * override anything put earlier under the same key.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class QuoteObtained2Event extends BaseTrackingEvent {
    private int variantNumber;
    private String modelName;
    private String brandName;
    private String productLineName;
    private int quoteAmount;
    private String queryId;
    private String quoteId;
    private String productId;
    private String productName;

    public QuoteObtained2Event(Context context, int variantNumber, String modelName, String brand, String productLineName, int quoteAmount, String queryId, String quoteId, String productId, String productName) {
        super(context);
        this.variantNumber = variantNumber;
        this.modelName = modelName;
        this.brandName = brand;
        this.productLineName = productLineName;
        this.quoteAmount = quoteAmount;
        this.queryId = queryId;
        this.quoteId = quoteId;
        this.productId = productId;
        this.productName = productName;
    }

    @Override
    public String getKey(int platform) {
        return "quoteObtained";
    }

    @Override
    protected void putEvents(Map<String, Object> eventValues, int platform) {
        super.putEvents(eventValues, platform);
        // Each attribute check is per platform, so the same event can yield different maps for
        // different platforms.
        if (isAttributeAllowed("variantNumber", platform)) {
            eventValues.put("variantNumber", this.variantNumber);
        }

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

        if (isAttributeAllowed("quoteId", platform)) {
            eventValues.put("quoteId", this.quoteId);
        }

        if (isAttributeAllowed("quoteAmount", platform)) {
            eventValues.put("quoteAmount", this.quoteAmount);
        }
        // Drop attributes that are not sent with this event
        eventValues.remove("fb_id");
        eventValues.remove("email");
        eventValues.remove("loginProvider");
        eventValues.remove("couponAmount");
        // modelName and variantNumber are removed only when not allowed. When allowed, the values
        // put above survive; when not allowed, any copy the base class left is dropped.
        if (!isAttributeAllowed("modelName", platform)) {
            eventValues.remove("modelName");
        }
        // queryId is removed unconditionally, so it never appears in this event's map even if the
        // base class put it.
        eventValues.remove("category");
        eventValues.remove("queryId");
        eventValues.remove("city");
        if (!isAttributeAllowed("variantNumber", platform)) {
            eventValues.remove("variantNumber");
        }
        eventValues.remove("app_version");
        eventValues.remove("installed_device_brand");
        eventValues.remove("local_session");
        eventValues.remove("os_version");
        eventValues.remove("installed_device_model");
    }

    @Override
    public boolean isWebEngageEnable() {
        return false;
    }
}
