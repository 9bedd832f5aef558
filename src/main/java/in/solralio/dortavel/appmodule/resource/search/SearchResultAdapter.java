/*
 * Shows search results (SearchData) in RecyclerView rows, each with a thumbnail and a product
 * name, and uses LoadMoreAdapter for paging. SearchActivity passes in the query and the image base
 * URL through setters. When the list needs more rows, onLoadMore calls the activity's search again
 * with the stored query. Row clicks reach this adapter's onClick, which finds the tapped view's
 * adapter position and passes the view and position to the ItemClickListener.
 */
package in.solralio.dortavel.appmodule.resource.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;
import com.squareup.picasso.Picasso;

import in.solralio.dortavel.appmodule.activity.SearchActivity;
import in.solralio.dortavel.common.listener.ItemClickListener;
import in.solralio.dortavel.user_module.ui.LoadMoreAdapter;
import in.solralio.dortavel.util.ImageLoaderHolder;
import in.solralio.dortavel.util.ImageUrlUtil;

/**
 * This class adapter to inflate recycler view
 */
public class SearchResultAdapter extends LoadMoreAdapter<SearchData> implements View.OnClickListener {

    private Context context;
    private ItemClickListener clickListener;
    private RecyclerView recyclerView;
    private SearchActivity activity;
    /**
     * onLoadMore starts a new page request only when this is non-empty, so it has to be set before
     * paging can work.
     */
    private String searchQuery;
    /**
     * Passed to ImageUrlUtil for every row, so it needs to be set before rows are bound.
     */
    private String imageBaseUrl;

    public SearchResultAdapter(Context context, RecyclerView recyclerView, ItemClickListener clickListener, SearchActivity activity) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.clickListener = clickListener;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .search_recycler_child, parent, false);
        // Every row uses the adapter itself as its click handler, and onClick then finds the row's
        // position.
        view.setOnClickListener(this);
        return new SearchResultViewHolder(view);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null && holder instanceof SearchResultViewHolder) {
            SearchResultViewHolder searchHolder = (SearchResultViewHolder) holder;
            SearchData myData = getItem(position);
            // Rows with no item are left as they are.
            if (myData == null)
                return;
            // The product image is used when ImageUrlUtil finds one. Otherwise the brand image
            // name is used even if it is missing, and then an empty or null URL leads to the
            // placeholder branch below.
            String imageUrl;
            // priority will goes to product image
            if (ImageUrlUtil.hasImage(imageBaseUrl, myData.getProductImageName()))
                imageUrl = ImageUrlUtil.getImageUrl(context, imageBaseUrl, myData
                        .getProductImageName(), "thumb");
            else imageUrl = ImageUrlUtil.getImageUrl(context, imageBaseUrl, myData.getBrandImageName(),
                    "thumb");
            // With no URL, no image load is started; a recycled row's pending load is cancelled
            // and the placeholder shown instead.
            if (imageUrl != null && !imageUrl.isEmpty())
                ImageLoaderHolder.ImageLoader.loadUrl(imageUrl).placeholder(R.mipmap.empty_image)
                        .into(searchHolder.getProductImage());
            else {
                Picasso.with(context).cancelRequest(searchHolder.getProductImage());
                searchHolder.getProductImage().setImageResource(R.mipmap.empty_image);
            }
            searchHolder.getProductNameView().setText(myData.getProductName());
        }
    }

    /**
     * This method will called when pagination executes
     */
    @Override
    protected void onLoadMore(final DataChangeListener<SearchData> changeListener) {
        // A page loads only while the loader is shown, the activity is attached and a query
        // exists; otherwise the request is dropped.
        if (isShowLoader() && activity!=null && !TextUtils.isEmpty(searchQuery)) {
            activity.search(searchQuery, false);
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener == null)
            return;
        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) when the view's position
        // can't be found, and that value is passed on unchanged.
        clickListener.onItemClick(v, recyclerView.getChildAdapterPosition(v));
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public void setImageBaseUrl(String imageBaseUrl) {
        this.imageBaseUrl = imageBaseUrl;
    }

    /**
     * Finds the image and name views once, so binding a row doesn't search the layout again.
     */
    public class SearchResultViewHolder extends RecyclerView.ViewHolder {
        private TextView productNameView;
        private ImageView productImage;

        public SearchResultViewHolder(View v) {
            super(v);
            productImage = (ImageView) v.findViewById(R.id.iv_product_image);
            productNameView = (TextView) v.findViewById(R.id.tv_search_result);
        }

        public ImageView getProductImage() {
            return productImage;
        }

        public TextView getProductNameView() {
            return productNameView;
        }
    }

}
