/*
 * Search event built on BaseHomeScreenTrackingEvent rather than BaseTrackingEvent: instead of
 * overriding getKey, it supplies an interaction type taken from InteractionType.SEARCH. putEvents
 * appends the keyword, result and origin after the parent's attributes, each gated per platform by
 * isAttributeAllowed.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class SearchTrackingEvent extends BaseHomeScreenTrackingEvent {

    private final String searchedKeyword;
    /**
     * An int, so it is sent as a number under search_result; all three fields are final and fixed
     * at construction.
     */
    private final int searchResult;
    private final String searchOrigin;

    public SearchTrackingEvent(String searchedKeyword, int searchResult, String searchOrigin, Context context) {
        super(context);
        this.searchedKeyword = searchedKeyword;
        this.searchResult = searchResult;
        this.searchOrigin = searchOrigin;
    }

    @Override
    protected String getInteractionType() {
        return InteractionType.SEARCH.getValue();
    }

    @Override
    protected void putEvents(Map<String, Object> eventValues, int platform) {
        super.putEvents(eventValues, platform);
        if (isAttributeAllowed("keyword_searched", platform)) {
            eventValues.put("keyword_searched", this.searchedKeyword);
        }

        if (isAttributeAllowed("search_result", platform)) {
            eventValues.put("search_result", this.searchResult);
        }

        if (isAttributeAllowed("search_origin", platform)) {
            eventValues.put("search_origin", this.searchOrigin);
        }
    }
}
