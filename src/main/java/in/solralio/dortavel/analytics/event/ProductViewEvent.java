/*
 * Records a product view under the key "productView", with the product, model, brand and product
 * line names given at construction. putEvents writes them after the parent's entries, each behind
 * an isAttributeAllowed check for the tracker id. isWebEngageEnable returns false.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class ProductViewEvent extends BaseTrackingEvent {

    private String productName;
    private int variantNumber;
    private String modelName;
    private String brandName;
    private String productLineName;

    public ProductViewEvent(Context context,
                            String productName,
                            int variantNumber,
                            String modelName,
                            String brandName,
                            String productLineName) {
        super(context);

        this.productName = productName;
        this.variantNumber = variantNumber;
        this.modelName = modelName;
        this.brandName = brandName;
        this.productLineName = productLineName;
    }


    @Override
    protected void putEvents(Map<String, Object> event, int id) {
        super.putEvents(event, id);
        // These attribute names are camelCase, unlike the snake_case "brand" and "model" in
        // ProductTrackingEvent, so the same data reaches trackers under different names depending
        // on the event.
        if(isAttributeAllowed("productName", id)) {
            event.put("productName", productName);
        }

        if(isAttributeAllowed("modelName", id)) {
            event.put("modelName", modelName);
        }

        if(isAttributeAllowed("brandName", id)) {
            event.put("brandName", brandName);
        }

        // The product line name goes out under "productLine", the same attribute name
        // InvalidCouponEvent uses.
        if(isAttributeAllowed("productLine", id)) {
            event.put("productLine",productLineName);
        }

        if(isAttributeAllowed("productName", id)) {
            event.put("productName", productName);
        }


    }

    @Override
    public String getKey(int id) {
        return "productView";
    }

    @Override
    public boolean isWebEngageEnable() {
        return false;
    }
}
