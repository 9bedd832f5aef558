/*
 * Lets the user search products, optionally scoped by the brand, sub-brand and product line passed
 * in the launching intent, and opens the chosen product's price detail screen. Recent picks are
 * stored in preferences as JSON. They are split into entries of the current product line, which
 * the search box shows, and the rest, and both groups are written back together whenever a result
 * is picked. A query runs through SearchApiCall. A response that carries a single product jumps
 * straight to the detail screen; otherwise its list fills the recycler adapter page by page.
 * Picking a result or a recent entry fetches the full product through ProductApi before the detail
 * screen opens.
 */
package in.solralio.dortavel.appmodule.activity;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.analytics.event.ProductTrackingEvent;
import in.solralio.dortavel.analytics.tracker.EventTracker;
import in.solralio.dortavel.appmodule.listener.SearchListener;
import in.solralio.dortavel.appmodule.resource.product.api.ProductApi;
import in.solralio.dortavel.appmodule.resource.product.request.ProductRequest;
import in.solralio.dortavel.appmodule.resource.product.response.ProductResponse;
import in.solralio.dortavel.appmodule.resource.search.RecentSearch;
import in.solralio.dortavel.appmodule.resource.search.SearchApiCall;
import in.solralio.dortavel.appmodule.resource.search.SearchData;
import in.solralio.dortavel.appmodule.resource.search.SearchItemClickListener;
import in.solralio.dortavel.appmodule.resource.search.SearchRecyclerAdapter;
import in.solralio.dortavel.appmodule.resource.search.SearchRequest;
import in.solralio.dortavel.appmodule.resource.search.SearchResponse;
import in.solralio.dortavel.appmodule.resource.search.view.CustomSearchView;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.common.listener.OnViewClickListener;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.ImageUrls;
import in.solralio.dortavel.util.PhotoSources;
import in.solralio.dortavel.util.PreferenceStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The activity is the listener for the search view, the recent list and the result adapter, so
 * every user action comes back to its own methods.
 */
public class SearchActivity extends AppCompatActivity implements SearchListener, SearchItemClickListener, CustomSearchView.SearchViewListener, OnViewClickListener, PhotoSources {

    private CustomSearchView searchView;
    private SearchRecyclerAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Brand and sub-brand filters are copied into every search request.
     */
    private String brandId, subBrandId;
    /**
     * A product line id of -1 means none was given; that disables the product-line filtering of
     * recents.
     */
    private int productLineId;
    private TextView titleView;
    private ProgressDialog progressDialog;
    private ImageView clearIcon;
    private ProgressBar progressBar;
    private String originKey;
    /**
     * Recent entries of the current product line, or all of them when no line was given, newest
     * first; shown in the search box and trimmed in saveRecent.
     */
    private ArrayList<RecentSearch> recentItems = new ArrayList<>();
    /**
     * Recent entries of other product lines, kept only so they are written back unchanged when the
     * recents are saved.
     */
    private List<RecentSearch> otherRecentItems = new ArrayList<>();

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read first because loadRecentSearches needs productLineId to split the stored
        // list.
        readIntentExtras();
        setContentView(R.layout.activity_search);
        this.searchView = (CustomSearchView) findViewById(R.id.searchbox);
        this.searchView.setHintText(getString(R.string.hint_search));
        titleView = (TextView) searchView.findViewById(R.id.search_title);
        titleView.setText(getString(R.string.title_search_default));
        if (this.searchView != null)
            clearIcon = ((ImageView) searchView.findViewById(R.id.iv_clear));
        if (this.searchView != null)
            progressBar = ((ProgressBar) searchView.findViewById(R.id.pb));
        // Recents must be loaded before addResults so the search box starts out showing the stored
        // list.
        loadRecentSearches();
        this.searchView.addResults(recentItems);
        this.searchView.setRecentItemClickListener(this);
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_search_list);
        if (this.recyclerView != null) {
            // The result list stays hidden until a search returns data; until then the search box
            // shows the recents.
            recyclerView.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the keyboard as soon as the user starts dragging the results.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    AppUtils.hideKeyboard(SearchActivity.this);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        adapter = new SearchRecyclerAdapter(this, this.recyclerView, this, this);
        this.recyclerView.setAdapter(adapter);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // The default of -1 marks the case where no product line was passed.
        productLineId = intent.getIntExtra("product_line_id_key", -1);
        brandId = intent.getStringExtra("id_brand");
        subBrandId = intent.getStringExtra("id_sub_brand");
        originKey = intent.getStringExtra("search_origin_key");
    }

    private void loadRecentSearches() {
        String recents = PreferenceStore.getString("recent_search_v2");
        // A null or empty stored value leaves both recent lists empty.
        if (!TextUtils.isEmpty(recents)) {
            Gson gson = new GsonBuilder().create();
            RecentSearch[] recentSearches = gson.fromJson(recents, RecentSearch[].class);
            List<RecentSearch> list = Arrays.asList(recentSearches);
            for (RecentSearch search : list) {
                if (productLineId != -1 && search != null && productLineId != search.getProductLineId()) {
                    otherRecentItems.add(search);
                }
            }
            list = filterByProductLine(list, productLineId);
            if (list != null) {
                recentItems.addAll(list);
            }
        }
    }

    private List<RecentSearch> filterByProductLine(List<RecentSearch> list, int productLineId) {
        // Returns the given list untouched when no line is set or the list is null or empty;
        // otherwise it returns a new list holding only the entries whose line matches.
        if (productLineId != -1 && list != null && !list.isEmpty()) {
            List<RecentSearch> result = new ArrayList<>();
            for (RecentSearch search : list) {
                if (productLineId == search.getProductLineId()) {
                    result.add(search);
                }
            }
            return result;
        }
        return list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After 300 ms, the search box opens only if no result list is visible, so coming back
        // from the detail screen keeps the results on show.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recyclerView != null) {
                    searchView.setSearchVisible(recyclerView.getVisibility() == View.VISIBLE ? false : true);
                } else {
                    searchView.setSearchVisible(true);
                }
            }
        }, 300);
    }


    public void search(final String query, final boolean clear) {
        // A null or empty query makes no request and shows no progress.
        if (query == null || query.isEmpty()) {
            return;
        }
        final SearchRequest request = new SearchRequest(query);
        request.setBrandId(brandId);
        request.setSubBrandId(subBrandId);
        request.setProductLineId(productLineId);
        // An offset is set only when the adapter already holds items. A cleared search restarts at
        // 0; a follow-on page uses item count minus one, so 21 items give offset 20.
        if (adapter.getItemCount() > 0) {
            request.setOffset(clear ? 0 : adapter.getItemCount() - 1);
        }
        SearchApiCall api = new SearchApiCall();
        showProgress();
        api.execute(request, new BaseApiCallback<SearchResponse>(this) {

            @Override
            public void onSuccess(SearchResponse response) {
                ProductResponse productData = response.getProduct();
                // A response that carries one product skips the list, opens its detail page
                // directly and logs the search as a hit.
                if (productData != null) {
                    Intent intent = new Intent(SearchActivity.this, PriceDetailActivity.class);
                    intent.putExtra("product_detail", (Parcelable) productData);
                    intent.putExtra("product_origin_key", originKey);
                    startActivity(intent);
                    logSearchEvent(originKey, query, 1);
                } else {
                    // Old results are cleared only after a successful response, so they stay on
                    // screen while a new search is pending.
                    if (clear) {
                        adapter.clearItems();
                    }
                    List<SearchData> data = response.getData();
                    if (data != null) {
                        searchView.hideResults();
                        recyclerView.setVisibility(View.VISIBLE);
                        searchView.setTitle(getString(R.string.title_search_result));
                        // A full page, with size equal to the request's page size, tells the
                        // adapter more may follow; a shorter page marks the end.
                        adapter.getLoadCallback().onPageLoaded(data, data.size() == request.getPageSize());
                        adapter.setQuery(query);
                        // The search is logged as 1 when results came back and 0 for an empty
                        // list.
                        logSearchEvent(originKey, query, data.size() > 0 ? 1 : 0);
                    }
                }

            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
            }

            @Override
            public void onComplete() {

                hideProgress();
            }

        });
    }

    private void logSearchEvent(String category, String keyword, int state) {
        // Only searches started from the two home origins are tracked. equalsIgnoreCase returns
        // false for a null origin, so searches without an origin are not logged.
        if (ProductTrackingEvent.ProductOrigin.SEARCH_HOME.getValue().equalsIgnoreCase(category) || ProductTrackingEvent.ProductOrigin.SEARCH_HOME_CARD.getValue().equalsIgnoreCase(category))
            EventTracker.trackCouponApplied(this, keyword, state, category);
    }

    @Override
    public void onItemClick(View view, int position) {
        SearchData data = adapter.getItem(position);
        if (data != null) {
            // The pick is stored as a recent before the product loads, so it is kept even if that
            // load fails.
            saveRecent(data);
            loadProduct(data.getProductId());
        }
    }


    private void saveRecent(SearchData data) {
        // A product already in the current-line recents, matched by product id, is neither added
        // again nor moved to the front.
        if (data != null && !isInRecent(data)) {
            // When more than ten entries are held, the last and oldest one is dropped before the
            // new one goes in front.
            if (recentItems.size() > 10) {
                recentItems.remove(recentItems.size() - 1);
            }
            RecentSearch recentSearch = new RecentSearch(data.getProductId(),
                    data.getProductName(), data.getProductLineId());
            String productName = null;
            // The thumbnail uses the product's image when it has one and the brand's image
            // otherwise; a null or empty URL leaves the entry without an image path.
            if (ImageUrls.hasImage(data.getCdnUrl(), data.getProductImageUri(), data.getProductImageName())) {
                productName = ImageUrls.buildImageUrl(this, data.getCdnUrl(), data.getProductImageUri(), data.getProductImageName(), "thumb");
            } else {
                productName = ImageUrls.buildImageUrl(this, data.getCdnUrl(), data.getBrandImageUri(), data.getBrandImageName(), "thumb");
            }

            if (productName != null && !productName.isEmpty()) {
                recentSearch.setImagePath(productName);
            }

            recentItems.add(0, recentSearch);
            // The saved JSON lists the current-line recents first, then the other lines' entries,
            // so a save made on a filtered screen keeps the rest.
            List<RecentSearch> allRecent = new ArrayList<>(recentItems);
            allRecent.addAll(otherRecentItems);
            PreferenceStore.putString("recent_search_v2", new GsonBuilder().create().toJson(allRecent));
        }
    }

    private boolean isInRecent(SearchData data) {
        for (RecentSearch search : recentItems) {
            // Only recentItems is checked, so a product stored under another product line is not
            // found here.
            if (data.getProductId().equals(search.getProductId())) {
                return true;
            }
        }
        return false;
    }

    private void loadProduct(String productId) {
        showProgressDialog();
        ProductRequest request = new ProductRequest(productId);
        ProductApi api = new ProductApi();
        api.execute(request, new BaseApiCallback<ProductResponse>(this) {
            @Override
            public void onSuccess(ProductResponse response) {
                super.onSuccess(response);
                Intent intent = new Intent(SearchActivity.this, PriceDetailActivity.class);
                intent.putExtra("product_detail", (Parcelable) response);
                intent.putExtra("product_origin_key", originKey);
                startActivity(intent);
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        });
    }

    public void showProgressDialog() {
        // The dialog is created once and reused; later calls only show it again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.DialogTheme);
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The custom layout is set after the first show so that it replaces the default
            // progress content.
            progressDialog.setContentView(R.layout.dialog_lollipop_progress);
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUtils.hideKeyboard(SearchActivity.this);
    }

    @Override
    public void onSearch(String query) {
        search(query, true);
    }

    @Override
    public void onSearchClosed() {
        // Closing the search drops the loaded results; onClear below only hides the list and keeps
        // them.
        adapter.clearItems();
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onClear() {
        recyclerView.setVisibility(View.GONE);
    }

    private void showProgress() {
        // Posted with runOnUiThread so the view changes run on the UI thread whichever thread
        // calls this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                clearIcon.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }
        });
    }

    private void hideProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                clearIcon.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onItemSelected(RecentSearch search) {
        if (search != null) {
            loadProduct(search.getProductId());
        }
    }
}
