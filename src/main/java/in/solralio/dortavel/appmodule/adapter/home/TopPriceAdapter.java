/*
 * Fills a RecyclerView with product cards that show an image, a name, a number and a formatted
 * offered price. The adapter itself is the click handler set on every inflated row. Clicks are
 * turned into adapter positions through the RecyclerView passed in. createItemHolder must run
 * before bindItem, because it captures the Context that binding needs for strings and image URLs.
 */
package in.solralio.dortavel.appmodule.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.resource.product.response.TopPriceProduct;
import in.solralio.dortavel.common.listener.ItemClickListener;
import in.solralio.dortavel.util.ImageUrlUtil;
import in.solralio.dortavel.util.helper.ImageLoader;

import java.util.List;
import java.util.Locale;

public class TopPriceAdapter extends RecyclerView.Adapter<TopPriceAdapter.TopPriceViewHolder>
        implements View.OnClickListener {

    /**
     * Overwritten on every holder creation; it is null until the first one.
     */
    private Context context;

    /**
     * Used only to map a clicked row view back to its adapter position.
     */
    private final RecyclerView recyclerView;
    private final ItemClickListener clickListener;

    private String cdnUrl;
    private List<TopPriceProduct> products;

    public TopPriceAdapter(String cdnUrl, List<TopPriceProduct> products, RecyclerView items,
                           ItemClickListener listener) {
        this.cdnUrl = cdnUrl;
        this.products = products;
        this.recyclerView = items;
        this.clickListener = listener;
    }

    public TopPriceViewHolder createItemHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.top_selling_recycler_item_layout, parent, false);
        // Because the row root gets the listener, onClick receives the row view itself, which
        // getChildAdapterPosition needs.
        view.setOnClickListener(this);
        return new TopPriceViewHolder(view);
    }

    public void bindItem(TopPriceViewHolder holder, int position) {
        TopPriceProduct product = products.get(position);
        // The offered price becomes text by string concatenation and is inserted into the
        // text_price resource format.
        String price = String.format(context.getString(R.string.text_price),
                "" + product.getOfferedPrice());
        // When no image is available the placeholder is set explicitly, which also replaces an
        // image left behind by a recycled row.
        if (ImageUrlUtil.hasImage(cdnUrl, product.getImageUri(), product.getImageName())) {
            String imageUrl = ImageUrlUtil.buildImageUrl(context, cdnUrl,
                    product.getImageUri(), product.getImageName(),
                    "thumb");
            ImageLoader.loadUrl(imageUrl)
                    .placeholder(R.mipmap.empty_image)
                    .into(holder.getImageView());
        } else {
            holder.getImageView().setImageResource(R.mipmap.empty_image);
        }

        holder.getNameView().setSelected(true);
        holder.getNameView().setText(product.getProductName());
        // The view named for an old price receives the product age, formatted as a plain decimal
        // in the default locale.
        holder.getOldPriceView().setText(String.format(Locale.getDefault(), "%d", product.getProductAge()));
        holder.getPriceView().setText(price);
    }


    @Override
    public TopPriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(TopPriceViewHolder holder, final int position) {
        bindItem(holder, position);
    }


    @Override
    public int getItemCount() {
        // The products list must be non-null, or this throws.
        return products.size();
    }


    @Override
    public void onClick(View v) {
        // A null listener ignores clicks. Otherwise the position may be RecyclerView.NO_POSITION
        // (-1) for a row being removed, and it is passed on unchanged.
        if (clickListener == null) return;
        clickListener.onItemClick(v, recyclerView.getChildAdapterPosition(v));
    }


    /**
     * Looks up the four child views once per row, so binding does not repeat findViewById.
     */
    public class TopPriceViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView nameView;
        private TextView oldPriceView;
        private TextView priceView;

        public TopPriceViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_product_image);
            nameView = (TextView) itemView.findViewById(R.id.tv_product_detail);
            oldPriceView = (TextView) itemView.findViewById(R.id.tv_old);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
        }

        public ImageView getImageView() {
            return imageView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getOldPriceView() {
            return oldPriceView;
        }

        public TextView getPriceView() {
            return priceView;
        }
    }
}
