/*
 * Shows the price details of one product, which arrives as a BaseProductResponse in the arguments
 * rather than as page data. initItems reads the product and origin key, takes its price trend and
 * top-price list, drops the product itself from that list and records a product-view event.
 * createView fills the images, prices, release date and attribute lines, then shows either a price
 * chart (more than one price entry) or a horizontal list of other top-price products. Choosing a
 * chart marker rewrites the displayed price and label and reports only the first chosen price to
 * the listener. Tapping a list item asks PriceDetailActivity to load that product.
 */
package in.solralio.dortavel.calculator.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.api.client.util.ValidationUtils;
import in.solralio.dortavel.analytics.tracker.EventTracker;
import in.solralio.dortavel.appmodule.activity.PriceDetailActivity;
import in.solralio.dortavel.appmodule.adapter.home.TopPriceProductAdapter;
import in.solralio.dortavel.appmodule.resource.product.response.BaseProductResponse;
import in.solralio.dortavel.appmodule.resource.product.response.PriceEntry;
import in.solralio.dortavel.appmodule.resource.product.response.PriceTrend;
import in.solralio.dortavel.appmodule.resource.product.response.TopPriceProduct;
import in.solralio.dortavel.calculator.graph.ChartEntry;
import in.solralio.dortavel.calculator.graph.ChartView;
import in.solralio.dortavel.calculator.graph.MarkerView;
import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.common.listener.OnViewClickListener;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.ImageUrls;
import in.solralio.dortavel.util.PriceFormatter;
import in.solralio.dortavel.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PriceDetailFragment extends ScreenFragment implements OnViewClickListener {

    private BaseProductResponse product;
    private PriceTrend priceTrend;
    private List<TopPriceProduct> topPriceProducts;
    /**
     * The currentPriceView field holds the variablePrice view, which marker selection rewrites.
     * createView also has a local variable of the same name for a different view,
     * deviceCurrentPrice.
     */
    private TextView currentPriceView, variablePriceLabelView;

    /**
     * Stays null until the first marker selection. After it is set, later selections still update
     * the text but no longer reach the listener.
     */
    private String selectedPrice = null;

    public PriceDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Unlike the other screens, no "page_data" is stored, so ScreenFragment.onCreate leaves
     * pageData null and the product travels under its own keys.
     */
    public static PriceDetailFragment newInstance(BaseProductResponse product, String originKey) {

        Bundle args = new Bundle();
        args.putParcelable("key_product_response", product);
        args.putString("product_origin_key", originKey);
        PriceDetailFragment fragment = new PriceDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initItems(Bundle savedInstanceState) {
        // Called from onCreate; the title is only set when the host is a BaseActivity.
        updateTitle();
        Bundle args = getArguments();
        String originKey = null;
        if(args != null) {
            product = args.getParcelable("key_product_response");
            originKey = args.getString("product_origin_key");
        }

        // Without a product, priceTrend and topPriceProducts stay null. createView reads product
        // without a null check, so a product must be supplied.
        if(product != null) {
            priceTrend = product.getPriceTrend();
            topPriceProducts = product.getTopPriceProducts();
            removeCurrentProduct();
        }

        // track product view event
        EventTracker.trackProductView(getActivity(), product, originKey, hasMultiplePriceEntries() ? 1 : 0);
    }

    /**
     * Removes only the first item whose id equals the shown product's id. The break right after
     * remove stops the for-each loop, which would otherwise throw ConcurrentModificationException
     * on its next step.
     */
    private void removeCurrentProduct() {
        if (topPriceProducts == null || topPriceProducts.isEmpty()) {
            return;
        }

        for (TopPriceProduct button : topPriceProducts) {
            if (button.getProductId().equals(product.getProductId())) {
                topPriceProducts.remove(button);
                break;
            }
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Computed once, from the priceTrend that initItems set; it decides both how many
        // attributes are shown and whether the chart or the list appears.
        final boolean isMultiPriceCase = hasMultiplePriceEntries();
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_price_detail, container, false);

        final ScrollView scrollView = (ScrollView) rootView.findViewById(R.id.price_detail);
        scrollView.smoothScrollTo((int) scrollView.getX(), (int) scrollView.getY());

        ImageView productImg = (ImageView) rootView.findViewById(R.id.iv_product_image);
        // The product image is loaded only for a non-blank URL. The brand image below only needs a
        // non-null URL and uses the app icon as its placeholder.
        String imageUrl = ImageUrls.buildImageUrl(getActivity(), product.getCdnUrl(), product.getProductImageUri(), product.getProductImageName(), "img");
        if (imageUrl != null && imageUrl.trim().length() > 0) {
            ImageLoader.loadUrl(imageUrl).showPlaceholder(R.mipmap.empty_image).intoView(productImg);
        }

        ImageView brandImageView = (ImageView) rootView.findViewById(R.id.iv_brand_image);
        imageUrl = ImageUrls.buildImageUrl(getActivity(), product.getCdnUrl(), product.getBrandImageUri(), product.getBrandImageName(), "thumb");
        if (imageUrl != null) {
            ImageLoader.loadUrl(imageUrl).showPlaceholder(R.mipmap.app_icon).intoView(brandImageView);
        }

        TextView currentPriceView = (TextView) rootView.findViewById(R.id.deviceCurrentPrice);
        int priceValue = product.getCurrentMOP();
        // A price of zero or less leaves the view as the layout defines it.
        if (priceValue > 0) {
            currentPriceView.setTextColor(AppUtils.getColorCompat(getActivity(), R.color.text_color_opacity_60));
            currentPriceView.setText(PriceFormatter.formatPrice(priceValue));
            currentPriceView.setTextSize(20f);
        }

        this.currentPriceView = (TextView) rootView.findViewById(R.id.variablePrice);

        // The upper price is shown at first; selecting a chart marker later replaces this text.
        priceValue = product.getPriceUpTo();
        if (priceValue > 0) {
            this.currentPriceView.setTextColor(AppUtils.getColorCompat(getActivity(), R.color.progress_bar_color));
            this.currentPriceView.setText(PriceFormatter.formatPrice(priceValue));
            this.currentPriceView.setTextSize(20f);
        }
        variablePriceLabelView = (TextView) rootView.findViewById(R.id.variablePrice_label);

        TextView releaseDateTextView = (TextView) rootView.findViewById(R.id.product_release_date);
        String releaseDateText = product.getProductReleasedDate();
        if (ValidationUtils.isEmpty(releaseDateText)) {
            // INVISIBLE keeps the row's space in the layout, unlike GONE.
            releaseDateTextView.setVisibility(View.INVISIBLE);
        } else {
            // The label string and the date are joined directly; no separator is added here.
            String text = rootView.getContext().getString(R.string.released) + releaseDateText;
            releaseDateTextView.setText(text);
        }

        String productAttributes = product.getProductDetail();
        String[] list = null;
        if (productAttributes != null) {
            // The pipe is escaped because split takes a regex. For example, "4GB RAM | 64GB" gives
            // two parts, which addDetailItems trims.
            list = productAttributes.split("\\|");
        }

        // A TextView must be selected for marquee scrolling to run; whether the name marquees
        // depends on the layout.
        rootView.findViewById(R.id.tv_product_name).setSelected(true);
        ((TextView) rootView.findViewById(R.id.tv_product_name)).setText(product.getProductName());

        if (list != null) {
            // With a price chart, only the first three attributes are listed, so five attributes
            // give three lines; otherwise all of them are listed.
            addDetailItems(rootView, list, isMultiPriceCase ? 3 : list.length);
        }

        ((TextView) rootView.findViewById(R.id.tv_sold_count)).setText(String.format(Locale.ENGLISH, "%s", product.getDeviceSold()));

        // The chart and the top-price list are exclusive. The chart wins when there are at least
        // two entries, and the list needs items left after removeCurrentProduct.
        if (isMultiPriceCase) {
            showPriceChart(rootView, priceTrend);
        } else if (topPriceProducts != null && topPriceProducts.size() > 0) {
            showTopPriceProducts(rootView, product.getCdnUrl());
        }

        return rootView;
    }

    private void updateTitle() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).onMessage(getString(R.string.page_title_price_detail));
        }
    }

    private boolean hasMultiplePriceEntries() {
        return priceTrend != null && priceTrend.getPriceEntries() != null && priceTrend.getPriceEntries().size() > 1;
    }

    private void addDetailItems(View rootView, String[] data, int limit) {
        LinearLayout detailListLayout = (LinearLayout) rootView.findViewById(R.id.product_detail_list);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // One params object with a 20dp top margin is shared by every line added below.
        int pixels = (int) getResources().getDimension(R.dimen.space_20dp);
        params.topMargin = pixels;

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        int index = 0;
        for (String tempData : data) {
            // The counter is compared before it is incremented, so a limit of 3 adds parts 0, 1
            // and 2 and stops at the fourth. A limit above the array length simply adds every
            // part.
            if (index++ >= limit) {
                break;
            }
            // Inflated with no parent, so the item's root layout attributes are not applied; the
            // params passed to addView set its size and margin instead.
            TextView tv = (TextView) inflater.inflate(R.layout.price_detail_list_item, null, false);
            tv.setVisibility(View.VISIBLE);
            tv.setText(tempData.trim());
            detailListLayout.addView(tv, params);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The super call caches parentLayout and shows the title dialog when a title is set.
        super.onViewCreated(view, savedInstanceState);

        // Setting the button here, as well as in ScreenFragment.onResume, applies this screen's
        // button as soon as the view exists.
        updateActionButton();
    }

    private void showTopPriceProducts(View rootView, String cdnUrl) {
        RecyclerView topPriceRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_top_price_product);
        topPriceRecyclerView.setVisibility(View.VISIBLE);
        TextView tvMidText = (TextView) rootView.findViewById(R.id.tv_mid_text);
        tvMidText.setVisibility(View.VISIBLE);
        tvMidText.setText(R.string.text_top_price);

        // Lays the top-price items out horizontally, built with the application context.
        topPriceRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        // The adapter gets the same list that onItemClick indexes, and this fragment as its click
        // listener, so positions match list entries.
        RecyclerView.Adapter alertIngredientAdapter = new TopPriceProductAdapter(cdnUrl, topPriceProducts, topPriceRecyclerView, this);
        topPriceRecyclerView.setAdapter(alertIngredientAdapter);
    }

    private void showPriceChart(View rootView, PriceTrend priceTrend) {
        // The caller only calls this for two or more entries; the guard also protects any other
        // caller.
        if (priceTrend == null || priceTrend.getPriceEntries() == null || priceTrend.getPriceEntries().isEmpty()) {
            return;
        }
        rootView.findViewById(R.id.tv_mid_text).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.custom_age_price_chart).setVisibility(View.VISIBLE);
        ChartView priceChartView = (ChartView) rootView.findViewById(R.id.custom_age_price_chart);

        MarkerView markerView = new MarkerView(getActivity(), R.layout.custom_marker_view);
        // The marker label is shown when its flag is 1, while the marker value is shown when its
        // own flag is 0.
        markerView.setShowMarkerLabel(priceTrend.getShowMarkerLabel() == 1);
        markerView.setShowMarkerValue(priceTrend.getShowMarkerValue() == 0);
        priceChartView.setMarkerView(markerView);
        markerView.setMarkerListener(new MarkerView.MarkerListener() {
            @Override
            public void onMarkerSelected(ChartEntry entry) {
                // A null entry is ignored. Otherwise the variablePrice text and its label take the
                // chosen point's formatted price and label.
                if (entry != null) {
                    String price = PriceFormatter.formatPrice(entry.getY());
                    currentPriceView.setText(price);
                    variablePriceLabelView.setText(entry.getLabel());

                    // Only the first selected price is reported
                    if (selectedPrice == null) {
                        selectedPrice = price;
                        if (listener != null) {
                            listener.showPriceText(selectedPrice);
                        }
                    }
                }
            }

            @Override
            public String formatValue(float value) {
                // Chart values go through the same formatter as the prices shown above, so both
                // read alike.
                return PriceFormatter.formatPrice(value);
            }
        });

        List<ChartEntry> chartEntryList = new ArrayList<>();
        // Entries are placed on the x axis by list position, so three price entries become x = 0,
        // 1 and 2, with each marker value as y.
        int index = 0;
        for (PriceEntry priceEntry : priceTrend.getPriceEntries()) {
            ChartEntry chartEntry = new ChartEntry(index++, priceEntry.getMarkerValue(), priceEntry.getMarkerLabel());
            chartEntryList.add(chartEntry);
        }
        // The flags sent to the chart come from the trend: show the marker when getShowMarker is
        // 1, interpolate when getPriceInterpolation is 1.
        priceChartView.setData(chartEntryList, priceTrend.getSelectedMarkerIndex(), priceTrend.getShowMarker() == 1, priceTrend.getPriceInterpolation() == 1);
    }

    @Override
    public void updateActionButton() {
        if (listener != null) {
            // Unlike the other screens, the progress view is hidden here.
            listener.setProgressVisibility(View.GONE);
            listener.updateBottomButton(0, R.color.theme_color_yellow, R.color.white, "FIND ASSURED SELLING PRICE");
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Reads the list before the checks below. The position comes from the adapter, which holds
        // this same list.
        TopPriceProduct topPriceProduct = topPriceProducts.get(position);
        // The product is only loaded when the fragment is still added and the host is a
        // PriceDetailActivity; otherwise the click is ignored.
        if (isAdded() && topPriceProducts != null && getActivity() != null && getActivity() instanceof PriceDetailActivity) {
            ((PriceDetailActivity) getActivity()).loadProductDetail(topPriceProduct.getProductId());
        }


    }
}
