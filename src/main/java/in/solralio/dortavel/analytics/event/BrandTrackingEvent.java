/*
 * Home-screen event for picking a brand within a category. It adds the category id and name, the
 * brand and the sub-brand after the base's home-screen attributes, and keeps the base's "Home
 * Interaction" key.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class BrandTrackingEvent extends BaseHomeScreenTrackingEvent {
    private final int categoryId;
    private final String brandName;
    private final String subBrand;
    private final String categoryName;

    public BrandTrackingEvent(int categoryId, String categoryName, String brandName, String subBrand, Context context) {
        super(context);

        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.brandName = brandName;
        this.subBrand = subBrand;

    }

    @Override
    protected void putEvents(Map<String, Object> attributes, int trackerType) {
        super.putEvents(attributes, trackerType);

        if (isAttributeAllowed("category_id", trackerType)) {
            attributes.put("category_id", categoryId);
        }
        if (isAttributeAllowed("category_name", trackerType)) {
            attributes.put("category_name", categoryName);
        }
        if (isAttributeAllowed("brand", trackerType)) {
            attributes.put("brand", brandName);
        }
        if (isAttributeAllowed("sub_brand", trackerType)) {
            attributes.put("sub_brand", subBrand);
        }
    }

    @Override
    protected String getInteractionType() {
        // Uses the same interaction label as CategoryTrackingEvent, but the event key stays "Home
        // Interaction" because getKey is not overridden here.
        return InteractionType.CATEGORY_CLICK.getValue();
    }

}
