/*
 * Records an interaction with a product page, with the user's origin, the product's category,
 * brand and model, chart availability and base price. The nested ProductOrigin enum holds the
 * fixed origin labels. getProductOrigin maps a label string back to its constant, and putEvents
 * turns the constant back into its label. getKey returns an empty string for the WEB_ENGAGE
 * tracker id and "Product Page Interaction" for any other id.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import in.solralio.dortavel.analytics.helper.AnalyticTracker;
import java.util.Map;

public class ProductTrackingEvent extends BaseTrackingEvent {
    private ProductOrigin productOrigin;
    private String categoryName;
    private String brand;
    private String model;
    /**
     * chartAvailable is an int flag sent as is under "chart_available"; the shown code puts no
     * range on it.
     */
    private int chartAvailable;
    private int basePrice;

    public ProductTrackingEvent(ProductOrigin productOrigin, String categoryName, String brand, String model, int chartAvailable, int basePrice, Context context) {
        super(context);
        this.productOrigin = productOrigin;
        this.categoryName = categoryName;
        this.brand = brand;
        this.model = model;
        this.chartAvailable = chartAvailable;
        this.basePrice = basePrice;
    }

    @Override
    protected void putEvents(Map<String, Object> event, int id) {
        super.putEvents(event, id);
        if (isAttributeAllowed("origin", id)) {
            // The origin is sent as its label, so SEARCH_HOME becomes "Search Home". A null origin
            // is written as null instead of causing a NullPointerException.
            event.put("origin",
                    productOrigin == null ? null :productOrigin.getValue());
        }

        if (isAttributeAllowed("category", id)) {
            event.put("category", categoryName);
        }

        if (isAttributeAllowed("brand", id)) {
            event.put("brand", brand);
        }

        if (isAttributeAllowed("model", id)) {
            event.put("model", model);
        }

        if (isAttributeAllowed("chart_available", id)) {
            event.put("chart_available", chartAvailable);
        }

        if (isAttributeAllowed("base_price", id)) {
            event.put("base_price", basePrice);
        }
    }

    /**
     * Matching ignores case and compares against labels, not constant names. "search home" gives
     * SEARCH_HOME, while "SEARCH_HOME" gives null because no label contains an underscore. Null
     * input and unmatched strings both return null.
     */
    public static ProductOrigin getProductOrigin(String origin) {
        if (origin == null) {
            return null;
        }

        for (ProductOrigin productOrigin : ProductOrigin.values()) {
            if (origin.equalsIgnoreCase(productOrigin.getValue())) {
                return productOrigin;
            }
        }
        return null;
    }

    @Override
    public String getKey(int id) {
        if(id == AnalyticTracker.WEB_ENGAGE){
            return "";
        }
        return "Product Page Interaction";
    }


    /**
     * Each constant carries the display label that is both sent to trackers and used for the
     * reverse lookup, so renaming a label changes both.
     */
    public enum ProductOrigin {
        LOOK_UP_HOME_CARD("Look Up Home Card"),
        DIAGNOSE_HOME_CARD("Diagnose Home Card"),
        MARKETING_HOME_CARD("Marketing Home Card"),
        SEARCH_HOME_CARD("Search Home Card"),
        SEARCH_HOME("Search Home"),
        SEARCH_PRODUCT_LINE("Search Product Line"),
        /**
         * PRODUCT_LINE's label is "Category", so a lookup must pass that word to get this
         * constant.
         */
        PRODUCT_LINE("Category"),
        DEEP_LINK("Deep Link"),
        PUSH_NOTIFICATION("Push Notification"),
        IN_APP_NOTIFICATION("In App Notification"),
        UTM("Utm");

        private String value;

        ProductOrigin(String s) {
            value = s;
        }

        public String getValue() {
            return value;
        }
    }
}
