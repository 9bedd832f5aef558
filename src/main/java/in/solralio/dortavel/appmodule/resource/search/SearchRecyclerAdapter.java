/*
 * Shows paginated SearchData rows in a RecyclerView, each with a thumbnail and the product name as
 * its title. Binding prefers the product image and falls back to the brand image, both built from
 * the row's CDN base, URI and file name; an empty URL shows the placeholder instead. When the
 * paginating base class asks for another page, the adapter sends the query stored by setQuery back
 * to SearchActivity.search, so further results arrive through the activity rather than through
 * this class. The adapter itself is the click listener for every row and reports the row's current
 * position to the supplied OnViewClickListener.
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
import in.solralio.dortavel.common.PaginatedAdapter;
import in.solralio.dortavel.common.listener.OnViewClickListener;
import in.solralio.dortavel.util.ImageUrls;
import in.solralio.dortavel.util.image.ImageLoader;

public class SearchRecyclerAdapter extends PaginatedAdapter<SearchData> implements View.OnClickListener {

    private Context context;
    private OnViewClickListener clickListener;
    private RecyclerView recyclerView;
    private SearchActivity activity;
    private String query;

    public SearchRecyclerAdapter(Context context, RecyclerView recyclerView, OnViewClickListener clickListener, SearchActivity searchActivity) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.clickListener = clickListener;
        this.activity = searchActivity;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_recycler_child, parent, false);
        // One listener serves all rows; the position is looked up only when a click happens, so a
        // row that has shifted reports where it is now.
        v.setOnClickListener(this);
        return new SearchViewHolder(v);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null && holder instanceof SearchViewHolder) {
            SearchViewHolder viewHolder = (SearchViewHolder) holder;
            SearchData data = getItem(position);
            if (data != null) {
                // falls back to the brand image when the product has none
                if (ImageUrls.hasImage(data.getCdnUrl(), data.getProductImageUri(), data.getProductImageName())) {
                    String imageUrl = ImageUrls.buildImageUrl(context, data.getCdnUrl(), data.getProductImageUri(), data.getProductImageName(), "thumb");
                    if (imageUrl != null && !imageUrl.isEmpty()) {
                        ImageLoader.loadUrl(imageUrl).showPlaceholder(R.mipmap.empty_image).intoView(viewHolder.getImageView());
                    } else {
                        // A recycled holder may still have a Picasso load pending from its
                        // previous row; cancelling it keeps that late image from replacing the
                        // placeholder.
                        Picasso.with(context).cancelRequest(viewHolder.getImageView());
                        viewHolder.getImageView().setImageResource(R.mipmap.empty_image);
                    }
                } else {
                    String imageUrl = ImageUrls.buildImageUrl(context, data.getCdnUrl(), data.getBrandImageUri(), data.getBrandImageName(), "thumb");
                    if (imageUrl != null && !imageUrl.isEmpty()) {
                        ImageLoader.loadUrl(imageUrl).showPlaceholder(R.mipmap.empty_image).intoView(viewHolder.getImageView());
                    } else {
                        Picasso.with(context).cancelRequest(viewHolder.getImageView());
                        viewHolder.getImageView().setImageResource(R.mipmap.empty_image);
                    }
                }
                viewHolder.getTitleView().setText(data.getProductName());
            }
        }
    }

    @Override
    protected void loadData(PageLoadListener<SearchData> pageLoadListener) {

        // Requests a page only while the base class reports more items, an activity is present and
        // setQuery has stored a non-empty query; otherwise the call returns without loading
        // anything.
        if (SearchRecyclerAdapter.this.hasMoreItems()
                && activity != null && !TextUtils.isEmpty(query)) {
            activity.search(query, false);
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // Yields RecyclerView.NO_POSITION (-1) when the view is no longer bound to an adapter
            // position, and that value is passed on unchanged.
            int position = recyclerView.getChildAdapterPosition(v);
            clickListener.onItemClick(v, position);
        }
    }

    /**
     * Needs to be set before the list pages, since loadData uses this value for every further
     * request.
     */
    public void setQuery(String query) {
        this.query = query;
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView titleView;

        public SearchViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.iv_product_image);
            titleView = (TextView) itemView.findViewById(R.id.tv_search_result);
        }

        public ImageView getImageView() {
            return imageView;
        }

        public TextView getTitleView() {
            return titleView;
        }
    }
}
