/*
 * Records a completed diagnosis under the key "Diagnose Completed", with category, brand, model
 * and the resulting quote amount. It extends BaseHomeScreenTrackingEvent, whose putEvents runs
 * first. Each attribute is then added only when isAttributeAllowed passes for the tracker id.
 * getInteractionType hands the parent the value of InteractionType.DIAGNOSE_COMPLETED.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class DiagnoseCompleteTrackingEvent extends BaseHomeScreenTrackingEvent {
    private final String categoryName;
    private final String brandName;
    private final String model;
    private final int quoteAmount;

    public DiagnoseCompleteTrackingEvent(String categoryName, String brandName, String model,
                                         int quoteAmount, Context context) {
        super(context);
        this.categoryName = categoryName;
        this.brandName = brandName;
        this.model = model;
        this.quoteAmount = quoteAmount;
    }

    @Override
    protected void putEvents(Map<String, Object> event, int id) {
        super.putEvents(event, id);

        if (isAttributeAllowed("category", id)) {
            event.put("category", categoryName);
        }

        if (isAttributeAllowed("brand", id)) {
            event.put("brand", brandName);
        }

        if (isAttributeAllowed("model", id)) {
            event.put("model", model);
        }

        // Unlike the click event, which sends "base_price", this one sends the quote amount under
        // "quote_amount".
        if (isAttributeAllowed("quote_amount", id)) {
            event.put("quote_amount", quoteAmount);
        }

    }

    @Override
    protected String getInteractionType() {
        return InteractionType.DIAGNOSE_COMPLETED.getValue();
    }

    @Override
    public String getKey(int id) {
        return "Diagnose Completed";
    }

}
