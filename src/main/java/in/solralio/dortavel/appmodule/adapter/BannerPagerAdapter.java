/*
 * Feeds a ViewPager from a list of banners, creating one ImageView per page when asked and
 * removing it when the pager discards it. updateBanners replaces the list and triggers a full
 * rebuild. Each page carries its position as a tag, and onClick reads that tag back to find the
 * banner.
 */
package in.solralio.dortavel.appmodule.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.analytics.helper.AnalyticsEventHelper;
import in.solralio.dortavel.appmodule.c.ProductLineListener;
import in.solralio.dortavel.appmodule.resource.featured_products.response.BannerListResponse;
import in.solralio.dortavel.appmodule.resource.featured_products.response.BannerResponse;
import in.solralio.dortavel.util.ImageLoaderHolder.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one stretched image page per banner. A tap sends an analytics event and, when the host
 * context implements either hub's ProductLineListener, also sends the banner's action.
 */
public class BannerPagerAdapter extends PagerAdapter implements View.OnClickListener {
    private Context context;
    /**
     * Starts empty, so the pager shows no pages until updateBanners receives a non-empty list.
     */
    private List<BannerResponse> banners = new ArrayList<>();

    public BannerPagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null or empty list leaves the current banners in place rather than blanking the pager.
     */
    public void updateBanners(BannerListResponse response) {
        List<BannerResponse> bannerList = response.getBannerList();
        if (bannerList == null || bannerList.isEmpty()) {
            return;
        }
        banners.clear();
        banners.addAll(bannerList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page stale after notifyDataSetChanged, so all pages are
        // rebuilt with the new banners instead of keeping old images.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String imageUrl = banners.get(position).getImageUrl();
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // With no URL the page stays blank, without even the placeholder.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.loadUrl(imageUrl).placeholder(R.mipmap.empty_image).into(imageView);
        }
        // onClick relies on this Integer tag; the list may change after the page was made, hence
        // the bounds check there.
        imageView.setTag(position);
        imageView.setOnClickListener(this);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        if (position < 0 || position >= banners.size()) {
            return;
        }
        BannerResponse banner = banners.get(position);
        if (context != null) {
            AnalyticsEventHelper.fireHomeCardClickEvent(context, banner.getName());
        }
        // The two listener types are checked in turn; the second also gets the name, position and
        // banner count, e.g. tapping the third of five banners sends 2 and 5.
        if (context instanceof ProductLineListener) {
            ((ProductLineListener) context).onActionSelected(banner.getAction());
        } else if (context instanceof in.solralio.dortavel.appmodule.listener.ProductLineListener) {
            ((in.solralio.dortavel.appmodule.listener.ProductLineListener) context)
                    .onActionSelected(banner.getAction(), banner.getName(), position, banners.size());
        }
    }
}
