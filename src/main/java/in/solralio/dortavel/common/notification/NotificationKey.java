/*
 * Maps each notification field to the short key it has in an incoming push message's data map;
 * NotificationData reads the values through getValue.
 */
package in.solralio.dortavel.common.notification;

public enum NotificationKey {
    SRC("src"),
    ID("nid"),
    TITLE("nt"),
    CONTENT_TEXT("nct"),
    ICON_URL("iurl"),
    TICKER_TEXT("ntt"),
    BIG_VIEW_TITLE("bvt"),
    BIG_VIEW_CONTENT_TEXT("bvct"),
    BIG_IMAGE_URL("bviurl"),
    TYPE("ntype"),
    WHEN("_w"),
    ACTION("_a"),
    ACTION_TYPE("at"),
    ACTION_DATA("ad");

    private final String value;

    NotificationKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
