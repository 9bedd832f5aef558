/*
 * Supplies fragment pages for the home card pager. The last page is always a
 * FeaturedSearchFragment. setCards replaces the list, adds a sentinel HomeCard(1) at the end for
 * the search page, stores the CDN URL and tells the pager the data changed. getItem turns each
 * position before the sentinel into a HomeCardFragment and every position from the sentinel on
 * into the search fragment. Each page takes slightly less than the full width, so the next page
 * shows at the edge.
 */
package in.solralio.dortavel.appmodule.adapter.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import in.solralio.dortavel.appmodule.activity.fragment.home.FeaturedSearchFragment;
import in.solralio.dortavel.appmodule.activity.fragment.home.HomeCardFragment;
import in.solralio.dortavel.appmodule.resource.featured_products.response.HomeCard;
import in.solralio.dortavel.appmodule.resource.featured_products.response.HomeCardsResponse;

import java.util.ArrayList;
import java.util.List;

public class HomeCardsPagerAdapter extends FragmentStatePagerAdapter {

  public HomeCardsPagerAdapter(FragmentManager supportFragmentManager) {
    super(supportFragmentManager);
  }

  /**
   * Empty until setCards is first called, so getCount is 0 until then. After that call the list
   * always ends with the sentinel.
   */
  private List<HomeCard> cards = new ArrayList<>();
  private String cdnUrl;

  public void setCards(HomeCardsResponse response) {
    cards.clear();
    cards.addAll(response.getCardList());
    // the last page is the search page
    cards.add(new HomeCard(1));
    cdnUrl = response.getCdnUrl();
    notifyDataSetChanged();
  }

  @Override
  public Fragment getItem(int position) {
    // For example, three cards make size 4. Positions 0 to 2 become card fragments, and position 3
    // becomes the search fragment. The sentinel card never reaches HomeCardFragment.
    if ((position >= (cards.size() - 1))) {
      return new FeaturedSearchFragment();
    }
    // The total passed on includes the search page, so it is 4 for three cards.
    return HomeCardFragment.newInstance(cards.get(position), cdnUrl, position, cards.size());
  }

  @Override
  public int getCount() {
    return cards.size();
  }

  @Override
  public float getPageWidth(int position) {
    // Each page is 97% of the pager's width. The rest shows part of the next page.
    return 0.97f;
  }
}
