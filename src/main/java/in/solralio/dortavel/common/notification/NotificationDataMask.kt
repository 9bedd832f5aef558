/*
 * Pairs each notification field with the short string key that names it in a data map, kept as
 * mask.
 */
package `in`.solralio.dortavel.common.notification

enum class NotificationDataMask(val mask:String) {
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
    ACTION_DATA("ad")

}
