/*
 * Home-screen category tap: adds the category id and name after the shared home-screen attributes
 * and sends "Category Click" as interaction_type.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class CategoryTrackingEvent extends BaseHomeScreenTrackingEvent {
    private final int categoryId;
    private final String categoryName;

    public CategoryTrackingEvent(int categoryId, String categoryName, Context context) {
        super(context);
        this.categoryId = categoryId;
        this.categoryName = categoryName;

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
    }

    @Override
    protected String getInteractionType() {
        return InteractionType.CATEGORY_CLICK.getValue();
    }

    @Override
    public String getKey(int trackerType) {
        // Overrides the base's "Home Interaction" key, so this event is logged under "Category
        // Click", the same string as its interaction label.
        return "Category Click";
    }
}
