/*
 * Records a click on the diagnose action under the key "Diagnose Click", with category, brand,
 * model and base price. It extends BaseHomeScreenTrackingEvent, whose putEvents runs first. The
 * four attributes are then added one by one when isAttributeAllowed passes for the tracker id.
 * getInteractionType hands the parent the value of InteractionType.DIAGNOSE_CLICK.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class DiagnoseClickedTrackingEvent extends BaseHomeScreenTrackingEvent {
    /**
     * The fields are final, so the reported values are fixed once the event is built.
     */
    private final String categoryName;
    private final String brandName;
    private final String model;
    private final int basePrice;

    public DiagnoseClickedTrackingEvent(String categoryName, String brandName, String model,
                                        int basePrice, Context context) {
        super(context);
        this.categoryName = categoryName;
        this.brandName = brandName;
        this.model = model;
        this.basePrice = basePrice;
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

        if (isAttributeAllowed("base_price", id)) {
            event.put("base_price", basePrice);
        }

    }

    @Override
    protected String getInteractionType() {
        return InteractionType.DIAGNOSE_CLICK.getValue();
    }

    @Override
    public String getKey(int id) {
        return "Diagnose Click";
    }

}
