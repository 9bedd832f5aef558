package in.solralio.dortavel.analytics.event;

import in.solralio.dortavel.analytics.tracker.Analytics.EventType;

import java.util.HashMap;
import java.util.Map;

/**
 * A quote asked for from a product page: where it was asked from, the product and its base price.
 */
public class QuoteRequestEvent extends BaseEvent {

    private String source;
    private String brand;
    private String model;
    private int basePrice;

    public QuoteRequestEvent(String source, String brand, String model, int basePrice) {
        this.source = source;
        this.brand = brand;
        this.model = model;
        this.basePrice = basePrice;
    }

    @Override
    public EventType getEventType() {
        return EventType.PRODUCT;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("Source", source);
        map.put("Brand", brand);
        map.put("Model", model);
        map.put("Base Price", basePrice);
        return map;
    }
}
