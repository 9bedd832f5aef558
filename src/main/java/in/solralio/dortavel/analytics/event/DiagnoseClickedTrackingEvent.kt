/*
 * Reports a tap on the diagnose action for a specific product variant, using
 * BaseHomeScreenTrackingEvent so it also carries an interaction type. Constructor arguments are
 * copied into private vals by the init block; putEvents then adds up to eight product attributes
 * after the base entries, each only when isAttributeAllowed accepts its name for the tracker.
 */
package `in`.solralio.dortavel.analytics.event

import android.content.Context
import `in`.solralio.dortavel.analytics.helper.AnalyticEventKey

class DiagnoseClickedTrackingEvent(
    categoryName: String,
    brandName: String,
    modelName: String,
    basePrice: String,
    context: Context,
    productId: String,
    productLine: String,
    variantNumber: Int,
    variantName: String
) : BaseHomeScreenTrackingEvent(context) {
    /**
     * Declared without initializers; the init block at the end of the class assigns each one.
     */
    private val categoryName: String
    private val brandName: String
    private val modelName: String
    private val basePrice: String
    private val productId: String
    private val productLine: String
    private val variantNumber: Int
    private val variantName: String
    /**
     * Supplies the DIAGNOSE_CLICK interaction value, separate from the analytics key below.
     */
    override fun getInteractionType(): String {
        return InteractionType.DIAGNOSE_CLICK.value
    }

    override fun getKey(tracker: Int): String {
        return AnalyticEventKey.DIAGNOSE_CLICK;
    }
    override fun putEvents(events: MutableMap<String, Any>, tracker: Int) {
        super.putEvents(events, tracker)
        if (isAttributeAllowed("category",tracker)) events.put(
            "category",
            categoryName
        )
        if (isAttributeAllowed("brandName",tracker)) events.put("brandName", brandName)
        if (isAttributeAllowed("modelName",tracker)) events.put("modelName", modelName)
        // basePrice is sent under the name maxPrice.
        if (isAttributeAllowed("maxPrice",tracker)) events.put("maxPrice", basePrice)
        if (isAttributeAllowed("productId",tracker)) events.put("productId", productId)
        if (isAttributeAllowed("productLine",tracker)) events.put(
            "productLine",
            productLine
        )
        // variantNumber is an Int and enters the Any-valued map boxed, unlike the String
        // attributes.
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
        this.basePrice = basePrice
        this.productId = productId
        this.productLine = productLine
        this.variantNumber = variantNumber
        this.variantName = variantName
    }
}
