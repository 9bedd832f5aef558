package in.solralio.dortavel.appmodule.resource.search;

/**
 * Callback for a selected search suggestion.
 */

public interface SuggestionSelectListener {

    /**
     * The note of the suggestion passed in may be null.
     */
    void onSuggestionSelected(SearchSuggestion suggestion);
}
