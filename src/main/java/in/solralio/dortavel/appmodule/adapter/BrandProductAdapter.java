/*
 * Lists a brand's product categories as thumbnail-and-name rows and reports taps to an
 * ItemClickListener as adapter positions; getItem maps a position back to its CategoryProductItem.
 * The context for image URLs is fixed at construction. A row without a usable URL hides its image
 * instead of showing a placeholder.
 */
package in.solralio.dortavel.appmodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.resource.brands.response.CategoryProductItem;
import in.solralio.dortavel.common.listener.ItemClickListener;
import in.solralio.dortavel.util.ImageUrlUtil;
import in.solralio.dortavel.util.ImageLoaderHolder.ImageLoader;

import java.util.List;

public class BrandProductAdapter extends RecyclerView.Adapter<BrandProductAdapter.BrandProductViewHolder> implements View.OnClickListener {
    private final Context context;
    private final String baseUrl;
    private RecyclerView recyclerView;
    /**
     * Held by reference and must be non-null, since getItemCount reads its size.
     */
    private List<CategoryProductItem> items;
    private ItemClickListener listener;

    public BrandProductAdapter(Context context, String baseUrl, List<CategoryProductItem> items, RecyclerView recyclerView, int layoutId, ItemClickListener listener) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.items = items;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public BrandProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.adapter_item_brand_product, parent, false);
        itemView.setOnClickListener(this);
        return new BrandProductViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BrandProductViewHolder holder, int position) {
        CategoryProductItem brandProduct = items.get(position);
        String url = ImageUrlUtil.buildUrl(context, baseUrl, brandProduct.getCategoryImageName(), "thumb");
        // Visibility is set in both branches because holders are recycled: a row hidden for one
        // item must be shown again for the next.
        if (TextUtils.isEmpty(url)) {
            holder.getImage().setVisibility(View.GONE);
        } else {
            holder.getImage().setVisibility(View.VISIBLE);
            ImageLoader.loadUrl(url).placeholder(R.mipmap.empty_image).into(holder.getImage());
        }
        // The name is set for every row, whether or not its image is shown.
        holder.getName().setText(brandProduct.getCategoryName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (listener == null)
            return;
        // The position may be RecyclerView.NO_POSITION (-1) when the view has no current adapter
        // position; it is forwarded as is.
        listener.onItemClick(v, recyclerView.getChildAdapterPosition(v));
    }

    public CategoryProductItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Looks up its views once, so binding avoids repeated findViewById calls.
     */
    class BrandProductViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView name;

        public BrandProductViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.brandProductImage);
            name = (TextView) itemView.findViewById(R.id.brandProductName);
        }

        public ImageView getImage() {
            return image;
        }

        public TextView getName() {
            return name;
        }
    }
}
