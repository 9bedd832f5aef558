/*
 * Records a completed search under the key searchPerformed, carrying the typed query and the
 * chosen selection. putEvents adds each after the base class's attributes when isAttributeAllowed
 * permits it for the platform.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class SearchPerformEvent extends BaseTrackingEvent {

    private String searchQuery;
    private String searchSelection;

    /**
     * The snake_case parameters feed camelCase fields; either may be null and is put unchanged.
     */
    public SearchPerformEvent(Context context, String search_query, String
            search_selection) {
        super(context);
        this.searchQuery = search_query;
        this.searchSelection = search_selection;
    }

    @Override
    public String getKey(int platform) {
        return "searchPerformed";
    }

    @Override
    protected void putEvents(Map<String, Object> eventValues, int platform) {
        super.putEvents(eventValues, platform);
        if (isAttributeAllowed("searchQuery", platform)) {
            eventValues.put("searchQuery", this.searchQuery);
        }

        if (isAttributeAllowed("searchSelection", platform)) {
            eventValues.put("searchSelection", this.searchSelection);
        }

    }
}
