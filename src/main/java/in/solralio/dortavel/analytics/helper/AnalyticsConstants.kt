/*
 * Groups plain string values for analytics arguments, such as document types, yes/no answers and
 * the screen a user came from, as compile-time constants in a companion object.
 */
package `in`.solralio.dortavel.analytics.helper

class AnalyticsConstants{
    companion object {
        const val DOC_TYPE_ID = "id"
        const val DOC_TYPE_INVOICE = "invoice"
        const val SOURCE_SERVICE_CARD = "service card"
        const val SOURCE_SCHEDULE_PICKUP = "schedule pickup"
        const val YES = "yes"
        const val NO = "no"
        const val ADD_NEW = "Add New"
        const val SOURCE_QUOTE_PAGE = "quote page"
        const val SOURCE_BRAND_PAGE = "brand page"
        const val SOURCE_BRAND_MODEL_PAGE = "model page"
    }
}
