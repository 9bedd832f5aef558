/*
 * Receives search text; CitySelectFragment sends it lowercased to CityListAdapter.
 */
package in.solralio.dortavel.appmodule.listener;

public interface SearchQueryListener {
    void onSearchQueryChanged(String query);
}
