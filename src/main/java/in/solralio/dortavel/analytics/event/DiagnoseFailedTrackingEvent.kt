/*
 * Reports a failed diagnosis for a product variant under DIAGNOSE_FAILED with the DIAGNOSE_FAILED
 * interaction type. Constructor values are copied into private vals by init, and putEvents adds
 * seven attributes after the base entries, each only when isAttributeAllowed accepts its name for
 * the tracker; no price is sent.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class DiagnoseFailedTrackingEvent(
    categoryName: String,
    brandName: String,
    modelName: String,
    context: Context,
    productId: String,
    productLine: String,
    variantNumber: Int,
    variantName: String
) : BaseHomeScreenTrackingEvent(context) {
    /**
     * Every field is assigned once in init; adding a field means adding its assignment there or
     * the class will not compile.
     */
    private val categoryName: String
    private val brandName: String
    private val modelName: String
    private val productId: String
    private val productLine: String
    private val variantNumber: Int
    private val variantName: String
    override fun getInteractionType(): String =
        InteractionType.DIAGNOSE_FAILED.value

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.DIAGNOSE_FAILED;
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        // Base entries first, so same-named entries added below replace them.
        super.putEvents(events, tracker)
        if (isAttributeAllowed("category",tracker)) events.put(
            "category",
            categoryName
        )
        if (isAttributeAllowed("brandName",tracker)) events.put("brandName", brandName)
        if (isAttributeAllowed("modelName",tracker)) events.put("modelName", modelName)
        if (isAttributeAllowed("productId",tracker)) events.put("productId", productId)
        if (isAttributeAllowed("productLine",tracker)) events.put(
            "productLine",
            productLine
        )
        // variantNumber stays an Int in the map; the other six values are Strings.
        if (isAttributeAllowed("variantNumber",tracker)) events.put(
            "variantNumber",
            variantNumber
        )
        if (isAttributeAllowed("variantName",tracker)) events.put(
            "variantName",
            variantName
        )
    }

    init {
        this.categoryName = categoryName
        this.brandName = brandName
        this.modelName = modelName
        this.productId = productId
        this.productLine = productLine
        this.variantNumber = variantNumber
        this.variantName = variantName
    }
}
