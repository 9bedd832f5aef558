/*
 * Maps each action parameter to the short key under which its value sits in an action's parameter
 * map; actions read their values by passing getKey() to that map.
 */
package in.solralio.dortavel.appmodule.action;

public enum ActionKey {
    EXCHANGE_URL("eu"),
    EXCHANGE_COUPON_URL("ecu"),
    EXTERNAL_URL("exu"),
    INTERNAL_URL("iu"),
    BACKUP_URL("bu"),
    ID_BRAND("ib"),
    ID_CATEGORY("ic"),
    ID_PRODUCT("id"),
    DEVICE_PRODUCT_ID("dpi"),
    QUOTE_ID("qid"),
    QUERY_ID("qi"),
    PINCODE("pc"),
    PRODUCT_LINE_ID("plid"),
    PRODUCT_LINE_NAME("pln"),
    PRODUCT_NAME("pn"),
    BRAND_NAME("bn"),
    QUOTE_AMOUNT("qa"),
    ORDER_ID("oid"),
    ORDER_AMOUNT("oa"),
    TRACKING_POINT("tp"),
    POINT_STATUS("ps"),
    MAIL_TO_ID("eid"),
    CALL_TO("tel"),
    POINT_LABEL("pl"),
    APP_PACKAGE_NAME("apn"),
    CDN_URL("cdn"),
    IMAGE_URI("iuri"),
    IMAGE_NAME("in"),
    PRODUCT_LINE_DATA("pld"),//key for product line object
    SELECTIONS_SUMMARY("sum"), //Product selection summary
    SERVICE_NUMBER("sn"),
    ORDER_TOKEN("ot"),
    IMEI("imei");

    /**
     * parseParams looks values up by this exact string, so changing a key stops any sender still
     * using the old one from reaching the action.
     */
    private final String key;

    ActionKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }


}
