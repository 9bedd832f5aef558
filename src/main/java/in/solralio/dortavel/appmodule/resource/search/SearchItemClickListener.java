/*
 * Callback that receives the RecentSearch a user picks from the recent-search list.
 */
package in.solralio.dortavel.appmodule.resource.search;

public interface SearchItemClickListener {
    public void onItemSelected(RecentSearch recentSearch);
}
