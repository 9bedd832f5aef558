/*
 * Holds a swipeable pager of banners with a circle page indicator, inside one RecyclerView row.
 * The constructor sets up the pager once: margin, side padding and an adapter that is never
 * replaced. bind pushes a banner response into that adapter, keeps every page alive, shows the
 * indicator only when there is more than one page, and then sets the adapter on the pager again.
 */
package in.solralio.dortavel.appmodule.adapter.holder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.adapter.BannerPagerAdapter;
import in.solralio.dortavel.appmodule.adapter.home.CardItem;
import in.solralio.dortavel.appmodule.resource.featured_products.response.BannerListResponse;
import in.solralio.dortavel.common.widget.round_progress.CirclePageIndicator;

public class BannerViewHolder extends BaseViewHolder {

  private final ViewPager pager;
  private final BannerPagerAdapter adapter;
  private final CirclePageIndicator indicator;
  /**
   * Read in the constructor, before bind has changed anything, so it holds the visibility the
   * layout gave the indicator.
   */
  private final int indicatorLayoutVisibility;

  public BannerViewHolder(View itemView, Context context) {
    super(itemView, context);
    pager = (ViewPager) itemView.findViewById(R.id.view_pager_banner);
    // The same size is used for the gap between pages and the side padding. With clipToPadding
    // off, neighbouring pages are drawn into the padding and peek in at the edges.
    int pageMargin = (int) context.getResources().getDimension(R.dimen.space_11dp);
    pager.setPageMargin(pageMargin);
    pager.setPadding(pageMargin, 0, pageMargin, 0);
    pager.setClipToPadding(false);
    pager.setCurrentItem(0);
    adapter = new BannerPagerAdapter(context);
    pager.setAdapter(adapter);
    indicator = (CirclePageIndicator) itemView.findViewById(R.id.indicator_banner);
    indicatorLayoutVisibility = indicator.getVisibility();
    indicator.setViewPager(pager);
  }

  public void bind(CardItem cardItem) {
    if (adapter != null) {
      // The card's response must be a BannerListResponse, or this cast throws ClassCastException.
      adapter.updateBanners((BannerListResponse) cardItem.getResponse());
      // A limit equal to the page count keeps every banner page in memory. ViewPager raises any
      // limit below 1 to 1.
      pager.setOffscreenPageLimit(adapter.getCount());
    }
    // Only this branch shows the indicator. Otherwise it gets back the visibility the
    // layout gives it.
    if (adapter != null && adapter.getCount() > 1) {
      indicator.setVisibility(View.VISIBLE);
    } else {
      indicator.setVisibility(indicatorLayoutVisibility);
    }
    // Setting the adapter again makes the pager rebuild its pages from the updated banners.
    pager.setAdapter(adapter);
  }
}
