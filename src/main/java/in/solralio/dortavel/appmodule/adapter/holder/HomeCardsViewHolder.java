/*
 * Holds a pager of home-card fragments with a circle page indicator, inside one RecyclerView row.
 * It is set up like the banner holder, but its pages come from a HomeCardsPagerAdapter built on
 * the FragmentManager passed in. bind replaces the cards, keeps every page alive, shows the
 * indicator when there is more than one page, and sets the adapter on the pager again.
 */
package in.solralio.dortavel.appmodule.adapter.holder;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.adapter.home.CardItem;
import in.solralio.dortavel.appmodule.adapter.home.HomeCardsPagerAdapter;
import in.solralio.dortavel.appmodule.resource.featured_products.response.HomeCardsResponse;
import in.solralio.dortavel.common.widget.round_progress.CirclePageIndicator;

public class HomeCardsViewHolder extends BaseViewHolder {

  private final ViewPager pager;
  private final HomeCardsPagerAdapter adapter;
  private final CirclePageIndicator indicator;

  public HomeCardsViewHolder(View itemView, Context context, FragmentManager fragmentManager) {
    super(itemView, context);
    pager = (ViewPager) itemView.findViewById(R.id.view_pager);
    int pageMargin = (int) context.getResources().getDimension(R.dimen.space_11dp);
    pager.setPageMargin(pageMargin);
    pager.setPadding(pageMargin, 0, pageMargin, 0);
    pager.setClipToPadding(false);
    pager.setCurrentItem(0);
    // The fragment manager passed in owns the card and search fragments that this adapter creates.
    adapter = new HomeCardsPagerAdapter(fragmentManager);
    pager.setAdapter(adapter);
    indicator = (CirclePageIndicator) itemView.findViewById(R.id.indicator);
    indicator.setViewPager(pager);
  }

  public void bind(CardItem cardItem) {
    if (adapter != null) {
      // The card's response must be a HomeCardsResponse, or this cast throws ClassCastException.
      adapter.setCards((HomeCardsResponse) cardItem.getResponse());
      // getCount() counts the cards plus the trailing search page, so every page stays off screen. For
      // example, 3 cards give 4 pages and a limit of 4.
      pager.setOffscreenPageLimit(adapter.getCount());
    }
    // The search page is always counted. Zero cards give one page, and the indicator keeps its
    // current visibility. One card gives two pages, and the indicator is shown. Nothing here hides
    // it again.
    if (adapter != null && adapter.getCount() > 1) {
      indicator.setVisibility(View.VISIBLE);
    }
    pager.setAdapter(adapter);
  }
}
