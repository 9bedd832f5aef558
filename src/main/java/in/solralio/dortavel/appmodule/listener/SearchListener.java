/*
 * Callbacks for running a search with a filter, and closing it.
 */
package in.solralio.dortavel.appmodule.listener;

public interface SearchListener {
    void onSearch(String filter);

    void onSearchClosed();
}
