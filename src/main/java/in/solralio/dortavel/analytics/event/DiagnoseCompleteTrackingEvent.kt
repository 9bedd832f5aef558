/*
 * Reports a finished diagnosis for a product variant under DIAGNOSE_COMPLETE with the
 * DIAGNOSE_COMPLETE interaction type. It carries the same attributes as the diagnose click event
 * except price: category, brand, model, product id, product line, variant number and variant name,
 * each added after the base entries only when allowed for the tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

/**
 * Diagnose complete instrumentation event.
 *
 */
class DiagnoseCompleteTrackingEvent(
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
     * Assigned from constructor arguments in the init block, which must set every one since none
     * has an initializer.
     */
    private val categoryName: String
    private val brandName: String
    private val modelName: String
    private val productId: String
    private val productLine: String
    private val variantNumber: Int
    private val variantName: String
    override fun getInteractionType(): String {
        return InteractionType.DIAGNOSE_COMPLETE.value
    }

    override fun getKey(tracker: Int): String {
        // DiagnoseCompletedForXpressEvent uses this same key, so the two differ only in base class
        // and attributes.
        return AnalyticEventKey.DIAGNOSE_COMPLETE;
    }

    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        // The field categoryName is sent under the shorter name category.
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
