/*
 * Packages the details of one created sell query (product, prices, pin code, requote flag,
 * discounts and pickup) into a parameter map for the analytics dispatcher. Analytics.logEvent
 * takes the event name from getEventType and the payload from getParams, then sends both to each
 * provider the event lists. The map keys are the display labels of the nested enum, spaces
 * included, and only the Firebase path rewrites them.
 */
package in.solralio.dortavel.analytics.event;

import in.solralio.dortavel.analytics.tracker.Analytics.EventType;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SellQueryEvent extends BaseEvent {

    private String productId;
    private String brand;
    private String model;
    private int basePrice;
    private int amount;
    private String pinCode;
    /**
     * Holds 1 or 0, because EventTracker.trackSellQueryCreated converts its boolean requote flag
     * that way.
     */
    private int isRequote;
    private int couponAmount;
    private int campaignAmount;
    /**
     * May be null. On the Firebase path a Date goes into the Bundle as a Serializable, and a null
     * value is left out of the Bundle.
     */
    private Date pickupScheduled;
    private String serviceNumber;

    public SellQueryEvent(String productId, String brand, String model, int basePrice, int amount,
            String pinCode, int isRequote, int couponAmount, int campaignAmount,
            Date pickupScheduled, String serviceNumber) {
        this.productId = productId;
        this.brand = brand;
        this.model = model;
        this.basePrice = basePrice;
        this.amount = amount;
        this.pinCode = pinCode;
        this.isRequote = isRequote;
        this.couponAmount = couponAmount;
        this.campaignAmount = campaignAmount;
        this.pickupScheduled = pickupScheduled;
        this.serviceNumber = serviceNumber;
    }

    @Override
    public EventType getEventType() {
        return EventType.SELL_QUERY;
    }

    @Override
    public Map<String, Object> getParams() {
        // A new map is built on each call. Null fields stay in it as null values, and the int
        // fields are boxed to Integer, which toTypedBundle later stores with putInt.
        Map<String, Object> map = new HashMap<>();
        map.put(SellQueryField.PRODUCT_ID.getLabel(), productId);
        map.put(SellQueryField.BRAND.getLabel(), brand);
        map.put(SellQueryField.MODEL.getLabel(), model);
        map.put(SellQueryField.BASE_PRICE.getLabel(), basePrice);
        map.put(SellQueryField.AMOUNT.getLabel(), amount);
        map.put(SellQueryField.PIN_CODE.getLabel(), pinCode);
        map.put(SellQueryField.IS_RE_QUOTE.getLabel(), isRequote);
        map.put(SellQueryField.COUPON_AMOUNT.getLabel(), couponAmount);
        map.put(SellQueryField.CAMPAIGN_AMOUNT.getLabel(), campaignAmount);
        map.put(SellQueryField.PICKUP_SCHEDULED.getLabel(), pickupScheduled);
        map.put(SellQueryField.SERVICE_NUMBER.getLabel(), serviceNumber);
        return map;
    }

    enum SellQueryField {
        PRODUCT_ID("Product Id"),
        BRAND("Brand"),
        MODEL("Model"),
        BASE_PRICE("Base Price"),
        AMOUNT("Amount"),
        PIN_CODE("Pincode"),
        IS_RE_QUOTE("Is Requote"),
        COUPON_AMOUNT("Coupon Amount"),
        CAMPAIGN_AMOUNT("Campaign Amount"),
        PICKUP_SCHEDULED("Pickup Scheduled"),
        SERVICE_NUMBER("Service Number");

        private String label;

        SellQueryField(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }
}
