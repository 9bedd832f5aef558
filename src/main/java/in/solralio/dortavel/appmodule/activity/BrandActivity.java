/*
 * Drives a drill-down from a product line or a brand, through nested brand categories, to a
 * product list and then a price detail screen. onInit picks the entry point from intent extras.
 * The fragment callbacks onBrandSelected, onProductAction and onProductItemSelected each start one
 * network request, and its callback hands the next fragment to onToggle with a flag that says
 * whether to add it to the back stack. The fields productLineId, layoutType, calculatorData,
 * modelName and selectedCategoryIds carry context from one step to the next. Only calculatorData
 * is written to saved state.
 */
package in.solralio.dortavel.appmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solralio.dortavel.R;

import in.solralio.api.client.cache.key.CacheKey;
import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.analytics.helper.AnalyticsEventHelper;
import in.solralio.dortavel.appmodule.activity.fragment.BrandFragment;
import in.solralio.dortavel.appmodule.activity.fragment.BrandProductFragment;
import in.solralio.dortavel.appmodule.activity.fragment.ProductListFragment;
import in.solralio.dortavel.appmodule.c.ProductItemListener;
import in.solralio.dortavel.appmodule.c.ProductSelectListener;
import in.solralio.dortavel.appmodule.resource.brands.api.BrandCategoryApi;
import in.solralio.dortavel.appmodule.resource.brands.request.BrandCategoryRequest;
import in.solralio.dortavel.appmodule.resource.brands.response.Brand;
import in.solralio.dortavel.appmodule.resource.brands.response.BrandCategoryResponse;
import in.solralio.dortavel.appmodule.resource.brands.response.CategoryProductItem;
import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;
import in.solralio.dortavel.appmodule.resource.product.api.ProductByIdApi;
import in.solralio.dortavel.appmodule.resource.product.api.ProductListApi;
import in.solralio.dortavel.appmodule.resource.product.api.ProductSearchTemplateApi;
import in.solralio.dortavel.appmodule.resource.product.request.ProductByIdRequest;
import in.solralio.dortavel.appmodule.resource.product.request.ProductListRequest;
import in.solralio.dortavel.appmodule.resource.product.response.ProductByIdResponse;
import in.solralio.dortavel.appmodule.resource.product.response.ProductItemResponse;
import in.solralio.dortavel.appmodule.resource.product.response.ProductListResponse;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.appmodule.resource.search.SearchTemplateRequest;
import in.solralio.dortavel.calculator.CalculatorOption;
import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.common.api.ApiCallback;
import in.solralio.dortavel.util.PhotoSources;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class BrandActivity extends BaseActivity implements ProductSelectListener,
        ProductItemListener, PhotoSources {

    /**
     * Layout variant copied from the product line extra and passed to BrandProductFragment; it
     * stays 0 when the activity starts from a brand or an id.
     */
    private byte layoutType;
    /**
     * Category ids in the order they were tapped; the last entry is the filter for a product list.
     * Entries are appended and never removed.
     */
    private List<Integer> selectedCategoryIds;
    /**
     * Image base URL from the latest category response, forwarded to BrandProductFragment.
     */
    private String cdnUrl;
    /**
     * Analytics context: index and name come from the product line, and code holds the chosen
     * brand id as text. It is null without a product line extra unless restored from saved state,
     * and every analytics call checks it first.
     */
    private CalculatorOption calculatorData;
    /**
     * Name of the last tapped category that had deeper levels, reported as the model in later
     * analytics events.
     */
    private String modelName;
    /**
     * Sent with every category request and passed to product list fragments; stays 0 unless a
     * product line, or a brand whose line id is not -1, supplies one.
     */
    private int productLineId;
    /**
     * Passed unchanged to the price detail screen.
     */
    private String originKey;

    public BrandActivity() {
        // Created here so onProductAction can append before any other setup.
        selectedCategoryIds = new ArrayList<>();
    }

    /**
     * Extras are checked in a fixed priority: product line, then brand object, then numeric brand
     * id string. The first one present decides the start screen and the rest are ignored. When
     * state is non-null no first screen is pushed and no request is made, which leaves the
     * restored fragments in place.
     */
    @Override
    protected void onInit(Bundle state) {
        addContainerId(R.id.container);
        Intent intent = getIntent();
        ProductLine line = intent.getParcelableExtra("product_line_detail");
        originKey = intent.getStringExtra("event_origin_key");
        if (line != null) {
            productLineId = line.getProductLineId();
            layoutType = line.getLayoutType();
            calculatorData = new CalculatorOption();
            // The product line id becomes the index and its title the name; code is only filled in
            // once a brand is picked.
            calculatorData.setIndex(productLineId);
            String title = line.getProductLineName();
            calculatorData.setName(title);
            if (state == null)
                onToggle(BrandFragment.newInstance(calculatorData), false);
            return;
        }

        Brand brand = intent.getParcelableExtra("brand_key");
        if (brand != null) {
            if (state == null)
                openBrand(brand, false);
            else if (brand.getProductLineId() != -1)
                productLineId = brand.getProductLineId();
            return;
        }

        String brandId = intent.getStringExtra("id_brand");
        // Only a non-empty all-digit id continues, so parseInt below sees digits only.
        if (TextUtils.isEmpty(brandId) || !TextUtils.isDigitsOnly(brandId))
            return;
        if (state != null)
            return;
        Brand b = new Brand();
        b.setBrandId(brandId);
        // The product list is requested directly, with no category step, and shown as the first
        // screen without a back-stack entry.
        loadProducts(Integer.parseInt(b.getBrandId()), Integer.parseInt(b.getBrandId()), false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only calculatorData survives recreation; modelName and selectedCategoryIds start over,
        // and the other fields are rebuilt from the extras in onInit.
        super.onSaveInstanceState(outState);
        if (outState == null) return;

        outState.putParcelable("product_detail", calculatorData);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState == null) return;

        // A saved value replaces whatever onInit built; a missing one leaves it untouched.
        Parcelable parcelable = savedInstanceState.getParcelable("product_detail");
        if (parcelable == null) return;

        calculatorData = (CalculatorOption) parcelable;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_brand;
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Each request turns this on before executing and off again in its onComplete callback.
        if (visible) showProgress();
        else hideProgress();
    }

    @Override
    public void onBrandSelected(Brand item) {
        // A hasMore value of 0 skips the category screens and lists products with no category
        // filter.
        if (item.getHasMore() == 0) {
            // The brand id stored here is read back as a number by the analytics call in
            // onProductItemSelected.
            if (calculatorData != null)
                calculatorData.setCode(item.getBrandId());
            loadProducts(Integer.parseInt(item.getBrandId()), null, true);
        } else {
            openBrand(item, true);
        }
    }


    private void openBrand(Brand item, boolean addToStack) {
        // A line id of -1 keeps the current productLineId. Category id 0 makes loadBrandCategories
        // ask for the brand's top level.
        if (item.getProductLineId() != -1)
            productLineId = item.getProductLineId();

        loadBrandCategories(Integer.parseInt(item.getBrandId()), 0, addToStack);

    }

    @Override
    public void onProductAction(int brandId, CategoryProductItem item,
                                int action, String screen, ActionResponse response) {
        // The id is recorded before the branch, so the leaf case below always filters by the
        // category just tapped. For example, tapping 12 and then 34 gives [12, 34] and a filter of
        // 34. The action, screen and response arguments are not used.
        selectedCategoryIds.add(item.getCategoryId());
        int catId = item.getCategoryId();
        // A hasMore of 0 marks a leaf that lists products; any other value loads this category's
        // children.
        if (item.getHasMore() == 0) {
            if (selectedCategoryIds.isEmpty()) return;
            if (calculatorData != null) {
                calculatorData.setCode(String.valueOf(brandId));
                AnalyticsEventHelper
                        .fireSelectVariantEvent(this, brandId, modelName,
                                calculatorData.getSymbol(), calculatorData.getName());
            }
            loadProducts(brandId, selectedCategoryIds.get(selectedCategoryIds.size() - 1), true);
        } else {
            if (calculatorData != null) {
                // modelName is only recorded when analytics context exists.
                modelName = item.getCategoryName();
                AnalyticsEventHelper
                        .fireSelectModelEvent(this, item.getCategoryName(), calculatorData.getSymbol(),
                                calculatorData.getName());
            }
            loadBrandCategories(brandId, catId, true);
        }
    }


    /**
     * A null categoryId sends no category filter and is shown to the fragment as "0". A missing or
     * empty list only hides progress. A single product skips the list and goes straight to
     * onProductItemSelected; two or more open ProductListFragment.
     */
    private void loadProducts(int brandId, Integer categoryId, boolean addToStack) {
        setProgressVisible(true);
        ProductListRequest request = new ProductListRequest(String.valueOf(brandId),
                categoryId != null ? String.valueOf(categoryId) : null);
        new ProductListApi().execute(request, new ApiCallback<ProductListResponse>(this) {
            @Override
            public void onSuccess(ProductListResponse response) {
                handleProducts(response);
            }

            public void handleProducts(ProductListResponse response) {
                // Runs ApiCallback's own success handling before the list is read.
                super.onSuccess(response);
                List<ProductItemResponse> list = response.getProductList();
                if (list == null || list.isEmpty()) return;

                if (list.size() == 1) {
                    onProductItemSelected(list.get(0));
                    return;
                }

                int catId = categoryId != null ? categoryId : 0;
                onToggle(ProductListFragment
                        .newInstance(list, String.valueOf(brandId), String.valueOf(catId), productLineId), addToStack);

            }

            @Override
            public void onFailure(ApiError error) {
                super.onFailure(error);
            }


            @Override
            public void onComplete() {
                setProgressVisible(false);
            }

            @Override
            public CacheKey<ProductListResponse> getDBDataType() {
                return null;
            }
        });
    }


    /**
     * Category id 0 means the brand's top level and uses the brand-only request; any other value
     * asks for that category's children. productLineId is attached either way, so it must be set
     * before this call.
     */
    private void loadBrandCategories(int brandId, int categoryId, boolean addToStack) {
        setProgressVisible(true);
        BrandCategoryRequest request;
        if (categoryId == 0) {
            request = new BrandCategoryRequest(brandId);
        } else {
            request = new BrandCategoryRequest(brandId, categoryId);
        }
        request.setProductLineId(productLineId);
        BrandCategoryApi categoryApi = new BrandCategoryApi();
        categoryApi.execute(request, new ApiCallback<BrandCategoryResponse>(this) {

            @Override
            public void onSuccess(BrandCategoryResponse response) {
                handleCategories(response);
            }

            public void handleCategories(BrandCategoryResponse response) {
                super.onSuccess(response);
                // Skips all UI work once the activity is gone, because the response can arrive
                // after it is destroyed.
                if (isActivityDestroyed()) return;
                // Stored even when the product list turns out empty.
                cdnUrl = response.getBrandCdnUrl();
                List<CategoryProductItem> products = response.getProducts();
                // An empty result leaves the current screen in place.
                if (products == null || products.isEmpty()) return;

                onToggle(BrandProductFragment
                                .newInstance(cdnUrl, String.valueOf(brandId), products, layoutType,
                                        response.getDefaultBtnText(), response.getBtnAction()),
                        addToStack);
            }

            @Override
            public void onFailure(ApiError error) {
                super.onFailure(error);
                if (isActivityDestroyed()) return;
                error.printStackTrace();
            }


            @Override
            public void onComplete() {
                setProgressVisible(false);
            }

            @Override
            public CacheKey<BrandCategoryResponse> getDBDataType() {
                return null;
            }
        });
    }

    @Override
    public void onProductItemSelected(ProductItemResponse item) {
        if (item == null) return;
        if (item.hasVariant()) {
            loadVariants(item);
            return;
        }

        if (calculatorData != null) {
            // Expects code to already hold a numeric brand id set by onBrandSelected or
            // onProductAction.
            AnalyticsEventHelper.fireSelectProductEvent
                    (this, item.getProductName(), Integer.parseInt(calculatorData.getCode()),
                            modelName, calculatorData.getSymbol(),
                            calculatorData.getName());
        }
        setProgressVisible(true);
        ProductByIdRequest request = new ProductByIdRequest(item.getProductId());
        request.setServiceRequestType(getStatus());
        ProductByIdApi idApi = new ProductByIdApi();
        idApi.execute(request, new ApiCallback<ProductByIdResponse>(this) {

            @Override
            public void onSuccess(ProductByIdResponse response) {
                handleProduct(response);
            }

            public void handleProduct(ProductByIdResponse response) {
                super.onSuccess(response);
                openPriceDetail(response);
            }

            @Override
            public void onFailure(ApiError error) {
                super.onFailure(error);
            }


            @Override
            public void onComplete() {
                setProgressVisible(false);
            }

            @Override
            public CacheKey<ProductByIdResponse> getDBDataType() {
                return null;
            }
        });
    }


    /**
     * Variants are fetched through a search template keyed "product_variant" with the product id
     * as parent, and an empty product id sends no request. One variant is selected at once;
     * several are listed with category "0" and always pushed onto the back stack.
     */
    private void loadVariants(ProductItemResponse item) {
        if (TextUtils.isEmpty(item.getProductId())) return;
        setProgressVisible(true);
        SearchTemplateRequest searchTemplateRequest = new SearchTemplateRequest("");
        searchTemplateRequest.setKey("product_variant");
        searchTemplateRequest.setParentId(item.getProductId());
        ProductSearchTemplateApi templateApi = new ProductSearchTemplateApi();
        templateApi.execute(searchTemplateRequest, new ApiCallback<ProductListResponse>(this) {

            @Override
            public void onSuccess(ProductListResponse response) {
                handleVariants(response);
            }

            public void handleVariants(ProductListResponse response) {
                super.onSuccess(response);
                List<ProductItemResponse> responseList = response.getProductList();
                if (responseList == null || responseList.isEmpty()) return;

                if (responseList.size() == 1) {
                    onProductItemSelected(responseList.get(0));
                    return;
                }
                onToggle(ProductListFragment
                        .newInstance(responseList, String.valueOf(item.getBrandId()), "0", productLineId), true);
            }

            @Override
            public void onFailure(ApiError error) {
                super.onFailure(error);
            }

            @Override
            public void onComplete() {
                setProgressVisible(false);
            }

            @Override
            public CacheKey<ProductListResponse> getDBDataType() {
                return null;
            }
        });
    }

    public void openPriceDetail(ProductByIdResponse response) {
        Intent intent = new Intent(this, PriceDetailActivity.class);
        // The cast requires ProductByIdResponse to be Parcelable, otherwise it throws a
        // ClassCastException at run time.
        intent.putExtra("product_detail", (Parcelable) response);
        intent.putExtra("product_origin_key", originKey);
        startActivity(intent);
    }

}
