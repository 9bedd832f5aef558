/*
 * Pages through products for a category and brand in a RecyclerView, building on LoadMoreAdapter.
 * showPage hands a first page to the base class, and later pages come from onLoadMore, which
 * queries ProductListApi with the filter from setFilter and reports results through the supplied
 * DataChangeListener. Both paths pass a flag saying whether a full page arrived and more may
 * follow. Taps go to an ItemClickListener as adapter positions.
 */
package in.solralio.dortavel.appmodule.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.response.ApiResponse;
import in.solralio.dortavel.appmodule.resource.product.api.ProductListApi;
import in.solralio.dortavel.appmodule.resource.product.request.ProductListRequest;
import in.solralio.dortavel.appmodule.resource.product.response.ProductItemResponse;
import in.solralio.dortavel.appmodule.resource.product.response.ProductListResponse;
import in.solralio.dortavel.common.api.ApiCallback;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.common.listener.ItemClickListener;
import in.solralio.dortavel.user_module.ui.LoadMoreAdapter;
import in.solralio.dortavel.util.ImageUrlUtil;
import in.solralio.dortavel.util.Preferences;
import in.solralio.dortavel.util.helper.ImageLoader;

import java.util.List;

public class ProductListAdapter extends LoadMoreAdapter<ProductItemResponse> implements View.OnClickListener {
    private FragmentActivity activity;
    private final RecyclerView recyclerView;
    private final ItemClickListener listener;

    private String baseUrl;
    private String categoryId;
    private String brandId;
    private int listType;

    public ProductListAdapter(FragmentActivity activity, RecyclerView recyclerView, ItemClickListener listener) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    /**
     * For example, 10 items give true and 7 give false. The list must be non-null.
     */
    public void showPage(List<ProductItemResponse> list) {
        // a full page of 10 means more items may follow
        getListener().onDataSetChanged(list, list.size() == 10);
    }

    /**
     * Must run before onLoadMore, which parses these IDs; baseUrl is also read on every bind.
     */
    public void setFilter(String categoryId, String brandId, int listType, String baseUrl) {
        this.categoryId = categoryId;
        this.brandId = brandId;
        this.listType = listType;
        this.baseUrl = baseUrl;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.adapter_item_products, parent, false);
        itemView.setOnClickListener(this);
        return new ProductViewHolder(itemView);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders of other types are left untouched here.
        if (viewHolder instanceof ProductViewHolder) {
            ProductViewHolder holder = (ProductViewHolder) viewHolder;
            // On a null item the row keeps whatever it showed before.
            ProductItemResponse product = getItem(position);
            if (product == null)
                return;
            holder.getName().setText(product.getProductName());
            // The image load is skipped when hasImage says there is nothing to fetch, and the
            // holder shows the empty image instead.
            if (ImageUrlUtil.hasImage(baseUrl, product.getProductImageName())) {
                ImageLoader.loadUrl(ImageUrlUtil.buildUrl(activity, baseUrl, product.getProductImageName(), "thumb")).placeholder(R.mipmap.empty_image).into(holder.getImage());
            } else {
                holder.getImage().setImageResource(R.mipmap.empty_image);
            }
        }
    }

    @Override
    protected void onLoadMore(final DataChangeListener<ProductItemResponse> listener) {
        // A stored postal code overrides the fixed default. Integer.parseInt throws
        // NumberFormatException if this value, categoryId or brandId is null or not numeric, for
        // example when setFilter was never called.
        String postalCode = Preferences.getInstance().getString("postal_code_key", "122001");
        final ProductListRequest request = new ProductListRequest(Integer.parseInt(categoryId), Integer.parseInt(brandId), listType, Integer.parseInt(postalCode));
        // The offset is one less than the adapter's item count, e.g. 11 items give offset 10.
        request.setOffset(getItemCount() - 1);
        final ProductListApi api = new ProductListApi();
        api.execute(request, new ApiCallback(activity) {
            @Override
            public void onSuccess(ApiResponse response) {
                handleResponse((ProductListResponse) response);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                handleResponse((ProductListResponse) response);
            }

            public void handleResponse(final ProductListResponse response) {
                // The base callback's success handling runs first, then the page is reported.
                super.onSuccess(response);
                List<ProductItemResponse> productItems = response.getProductList();
                // With no product list, the DataChangeListener is not called at all.
                if (productItems == null)
                    return;
                // More pages are signalled only when this page is exactly as large as the
                // request's page size.
                listener.onDataSetChanged(productItems, productItems.size() == request.getPageSize());
            }

            @Override
            public void onFailure(ApiError error) {
                super.onFailure(error);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (listener == null)
            return;
        listener.onItemClick(v, recyclerView.getChildAdapterPosition(v));
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView name;

        public ProductViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.productImage);
            name = (TextView) itemView.findViewById(R.id.productName);
        }

        public ImageView getImage() {
            return image;
        }

        public TextView getName() {
            return name;
        }
    }
}
