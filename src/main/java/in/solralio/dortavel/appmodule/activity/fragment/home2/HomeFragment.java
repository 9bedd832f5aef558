/*
 * Builds the home screen: a search entry, a card pager, a banner area and a strip of three
 * category slots. createView wires the views, then starts a chain of network calls in a fixed
 * order: home cards, then banners, then the inactive product line list, then the product lines.
 * Each call is started from the previous call's completion or result handler. View updates in the
 * callbacks are guarded by isActivityGone. Clicks go to onClick, which opens search or reports the
 * chosen line or the more link to the host's ProductLineListener.
 */
package in.solralio.dortavel.appmodule.activity.fragment.home2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.analytics.event.ProductTrackingEvent;
import in.solralio.dortavel.appmodule.adapter.holder.BannerViewHolder;
import in.solralio.dortavel.appmodule.adapter.holder.HomeCardsViewHolder;
import in.solralio.dortavel.appmodule.adapter.home.CardItem;
import in.solralio.dortavel.appmodule.activity.SearchActivity;
import in.solralio.dortavel.appmodule.listener.ProductLineListener;
import in.solralio.dortavel.appmodule.resource.featured_products.api.BannerApi;
import in.solralio.dortavel.appmodule.resource.featured_products.api.HomeCardsApi;
import in.solralio.dortavel.appmodule.resource.featured_products.request.BannerRequest;
import in.solralio.dortavel.appmodule.resource.featured_products.request.HomeCardsRequest;
import in.solralio.dortavel.appmodule.resource.featured_products.response.BannerListResponse;
import in.solralio.dortavel.appmodule.resource.featured_products.response.BannerResponse;
import in.solralio.dortavel.appmodule.resource.featured_products.response.HomeCardsResponse;
import in.solralio.dortavel.appmodule.resource.product_lines.api.InactiveProductLineApi;
import in.solralio.dortavel.appmodule.resource.product_lines.api.ProductLineApi;
import in.solralio.dortavel.appmodule.resource.product_lines.request.InactiveProductLineRequest;
import in.solralio.dortavel.appmodule.resource.product_lines.request.ProductLineRequest;
import in.solralio.dortavel.appmodule.resource.product_lines.response.InactiveProductLineResponse;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLineList;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.common.listener.OnItemActionListener;
import in.solralio.dortavel.install_referrer.InstallReferrerReceiver;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.DeviceStorage;
import in.solralio.dortavel.util.DeviceUtils;
import in.solralio.dortavel.util.ImageUrls;
import in.solralio.dortavel.util.PreferenceStore;
import in.solralio.dortavel.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created in setupProductPager and bound once the home cards response arrives.
     */
    private HomeCardsViewHolder productPager;
    private BannerViewHolder bannerView;
    /**
     * Set only when the host activity implements ProductLineListener. When it is null, clicks on a
     * category or on more are ignored.
     */
    private ProductLineListener listener;
    /**
     * The host activity seen as an OnItemActionListener, used for the title message and the
     * progress indicator. Every use is null-checked.
     */
    private OnItemActionListener progressListener;
    /**
     * Force value sent with the home cards request. When arguments exist, createView reads it from
     * "is_force", overwriting any earlier setForce.
     */
    private int force;


    /**
     * The value is kept in the arguments bundle so that it survives re-creation of the fragment
     * and is read back in createView.
     */
    public static HomeFragment newInstance(int is_force) {
        Bundle args = new Bundle();
        args.putInt("is_force", is_force);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_landing_new, container, false);
        // progressListener is non-null only if onActivityAttached ran with a host that implements
        // OnItemActionListener.
        if (progressListener != null) {
            progressListener.onMessage(getString(R.string.dortavel));
        }
        setupSearch(v);       //Setup search button
        setupProductPager(v);       //Setup product pager
        setupCategoryMore(v);       //Setup category more
        setupBanner(v);
        // Arguments take precedence over setForce, and a bundle without "is_force" yields 0.
        if (getArguments() != null) {
            force = getArguments().getInt("is_force", 0);
        }
        // Starts the request chain; banners and categories are requested only after this request
        // ends.
        loadHomeCards(Build.BRAND, Build.MODEL, DeviceUtils.getDeviceIds(getActivity()), force);
        return v;
    }

    @Override
    protected void onActivityAttached(Activity activity) {
        super.onActivityAttached(activity);
        // Each interface is checked on its own, so the activity may supply either, both or
        // neither.
        if (activity instanceof ProductLineListener) {
            listener = (ProductLineListener) activity;
        }
        if (activity instanceof OnItemActionListener) {
            progressListener = (OnItemActionListener) activity;
        }
    }

    /**
     * Takes effect only when the fragment has no arguments and the call comes before createView,
     * because createView otherwise overwrites force.
     */
    public void setForce(int force) {
        this.force = force;
    }

    private void setupSearch(View v) {
        v.findViewById(R.id.layoutProductSearch).setOnClickListener(this);
    }

    private void setupCategoryMore(View v) {
        // The more button is looked up inside the category layout, so it must be a descendant of
        // layout_product_category.
        v.findViewById(R.id.layout_product_category).findViewById(R.id.product_category_more).setOnClickListener(this);
    }

    private void setupProductPager(View v) {
        View container = v.findViewById(R.id.view_pager_container);
        productPager = new HomeCardsViewHolder(container, getActivity(), getChildFragmentManager());
    }

    public void setupBanner(View v) {
        View container = v.findViewById(R.id.layout_banner_container);
        bannerView = new BannerViewHolder(container, getActivity());

    }

    /**
     * Sends the brand, the model, the Android id, the device id set, the pincode, the force value,
     * the install referrer with its time, and the total disk space in GB.
     */
    private void loadHomeCards(String brand, String model, Set<String> set, int force) {
        if (progressListener != null)
            progressListener.setProgressVisible(true);
        String deviceId = DeviceUtils.getAndroidId(getActivity());
        // Falls back to a fixed default pincode when none is stored. The variable is final so the
        // callback can pass it on to loadBanners.
        final String pincode = PreferenceStore.getStringOrDefault("postal_code_key", "122001");

        HomeCardsRequest request = new HomeCardsRequest();
        request.setBrand(brand);
        request.setModel(model);
        request.setDeviceId(deviceId);
        request.setPincode(pincode);
        request.setImeIs(set);
        request.setForce(force);
        request.setInstallReferrer(InstallReferrerReceiver.getReferrer());
        request.setInstallReferrerTime(InstallReferrerReceiver.getReferrerTime());
        request.setStorage(DeviceStorage.getTotalDiskSpaceGb());

        HomeCardsApi api = new HomeCardsApi();
        BaseApiCallback<HomeCardsResponse> call=new BaseApiCallback<HomeCardsResponse>(getActivity()) {
            @Override
            public void onSuccess(HomeCardsResponse response) {
                super.onSuccess(response);
                // Binds the pager only while the activity is alive; otherwise the response is
                // dropped.
                if (!isActivityGone() && productPager != null)
                    productPager.bind(new CardItem(CardItem.CardType.HOME_CARDS, response));
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
                if (!isActivityGone()) {
                    handleError(error);
                    String msg = error.isServerError() ? error.serverError.getMessage() : error.getMessage();
                    AppUtils.logVerbose(msg);
                }
            }

            @Override
            public void onComplete() {
                if (progressListener != null)
                    progressListener.setProgressVisible(false);
                // Chained from onComplete rather than onSuccess, so starting the banner request
                // does not depend on the cards request succeeding.
                loadBanners(pincode);
            }
        };
        api.execute(request, call);
    }

    private void loadBanners(final String pincode) {
        if (progressListener != null)
            progressListener.setProgressVisible(true);

        BannerRequest request = new BannerRequest();
        // Unlike the other requests here, this callback is constructed without the activity.
        new BannerApi().execute(request, new BaseApiCallback<BannerListResponse>() {
            @Override
            public void onSuccess(BannerListResponse response) {
                super.onSuccess(response);
                if (!isActivityGone() && bannerView != null) {
                    List<BannerResponse> responseList = response.getBannerList();
                    // A null or empty banner list hides the whole banner area instead of binding
                    // an empty card.
                    if (responseList != null && !responseList.isEmpty()) {
                        bannerView.itemView.setVisibility(View.VISIBLE);
                        bannerView.bind(new CardItem(CardItem.CardType.BANNER, response));
                    } else {
                        bannerView.itemView.setVisibility(View.GONE);
                    }
                }
            }


            @Override
            public void onError(ApiError error) {
                super.onError(error);
                if (!isActivityGone()) {
                    String msg = error.isServerError() ? error.serverError.getMessage() : error.getMessage();
                    AppUtils.logVerbose(msg);
                    if (bannerView != null) {
                        // An error also hides the banner area, so a failed load leaves no blank
                        // space.
                        bannerView.itemView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onComplete() {
                // Passes progress as false because this step's own indicator is hidden on the next
                // line. The pincode captured in loadHomeCards is reused here.
                loadProductLines(pincode, false);
                if (progressListener != null)
                    progressListener.setProgressVisible(false);
            }
        });
    }


    /**
     * progress controls whether this call toggles the indicator itself. Inside the chain it is
     * false; a caller reloading from outside can pass true.
     */
    public void loadProductLines(String postalCode, final boolean progress) {
        if (progress && progressListener != null)
            progressListener.setProgressVisible(true);

        InactiveProductLineRequest request = new InactiveProductLineRequest(postalCode);
        new InactiveProductLineApi().execute(request, new BaseApiCallback<InactiveProductLineResponse>(getActivity()) {
            @Override
            public void onSuccess(InactiveProductLineResponse response) {
                super.onSuccess(response);
                // isAdded is also required, because loadCategories creates its callback with
                // getActivity and later reads getView.
                if (!isActivityGone() && isAdded()) {
                    loadCategories(response);
                }
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
                error.printStackTrace();
                // After a failure the categories still load; the null makes showCategories skip
                // the inactive filtering.
                loadCategories((InactiveProductLineResponse) null);
            }

            @Override
            public void onComplete() {
                if (progress && progressListener != null)
                    progressListener.setProgressVisible(false);
            }
        });
    }


    private void loadCategories(final InactiveProductLineResponse data) {
        ProductLineRequest request = new ProductLineRequest();
        new ProductLineApi().execute(request, new BaseApiCallback<ProductLineList>(getActivity()) {
            @Override
            public void onSuccess(ProductLineList response) {
                if (!isActivityGone() && isAdded()) {
                    // The CDN url is stored under "base_url" before binding, because bindCategory
                    // reads it back from PreferenceStore to build each image url.
                    String item = resolveUrl(response.getCdnUrl());
                    PreferenceStore.putString("base_url", item);
                    List<ProductLine> list = response.getData();
                    showCategories(response.getCategoryTitle(), list, data);
                }
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
                if (!isActivityGone()) {
                    AppUtils.logVerbose("" + error);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Returns its argument unchanged.
     */
    private String resolveUrl(String base_url) {
        return base_url;
    }

    private void showCategories(String title, List<ProductLine> list, InactiveProductLineResponse inactive) {
        // Returns early when the list is null or empty or when the view is gone, which also keeps
        // list.get(0) below from failing.
        if (list == null || list.isEmpty() || getView() == null)
            return;
        // The filtered list replaces the full one only when more than two lines remain. For
        // example, five lines with three of them inactive leave two, so all five are shown
        // unfiltered.
        if (inactive != null) {
            List<ProductLine> trimmed = filterActive(list, inactive);
            if (trimmed.size() > 2)
                list = trimmed;
        }
        // Sorts in place and needs ProductLine to be Comparable. When nothing was filtered, this
        // reorders the response's own list.
        Collections.sort(list);
        View view = getView();
        View group = view.findViewById(R.id.layout_product_category);
        TextView titleView = (TextView) view.findViewById(R.id.categoryTitle);
        titleView.setText(title);
        // Only the first three sorted entries are bound; slots beyond the list's length stay unbound.
        bindCategory(group, R.id.product_category_first, list.get(0));
        bindCategory(group, R.id.product_category_second, list.size() > 1 ? list.get(1) : null);
        bindCategory(group, R.id.product_category_third, list.size() > 2 ? list.get(2) : null);
    }

    /**
     * Keeps, in their original order, the lines whose id is not in the inactive list. The lookup
     * calls contains once for each line.
     */
    private List<ProductLine> filterActive(List<ProductLine> list, InactiveProductLineResponse inactive) {
        List<ProductLine> trimmed = new ArrayList<>();
        List<Integer> inactiveProductlines = inactive.getInactiveProductlines();
        for (ProductLine item : list) {
            if (!inactiveProductlines.contains(item.getProductLineId()))
                trimmed.add(item);
        }
        return trimmed;
    }

    private void bindCategory(View view, int key, ProductLine item) {
        if (view == null || item == null)
            return;
        View group = view.findViewById(key);
        // The tag carries the ProductLine so that onClick can hand it to the listener.
        group.setTag(item);
        group.setOnClickListener(this);
        TextView title = (TextView) group.findViewById(R.id.categoryName);
        title.setText(item.getProductLineName());
        ImageView image = (ImageView) group.findViewById(R.id.categoryImage);
        String baseUrl = PreferenceStore.getString("base_url");
        // Requests the "thumb" size from the base url stored by loadCategories, and shows a
        // placeholder image until it loads.
        String url = ImageUrls.buildUrl(getActivity(), baseUrl, item.getImageUri(), item.getImageName(), "thumb");
        ImageLoader.loadUrl(url).showPlaceholder(R.mipmap.empty_image).intoView(image);
    }

    private void openSearch(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        // Tags the search screen with the home-search origin so that it can tell where it was
        // opened from.
        intent.putExtra("search_origin_key", ProductTrackingEvent.ProductOrigin.SEARCH_HOME.getValue());
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutProductSearch:
                openSearch(getContext());
                break;
            // The three slots share one branch, because the clicked line comes from the view's tag
            // set in bindCategory. A slot that was never bound has no tag and passes null.
            case R.id.product_category_first:
            case R.id.product_category_second:
            case R.id.product_category_third:
                if (listener != null)
                    listener.onProductLineChanged((ProductLine) v.getTag(), true);
                break;
            case R.id.product_category_more:
                if (listener != null)
                    listener.onMoreCategoriesClicked();
                break;
        }
    }
}
