/*
 * Shows product lines as image-and-name rows and sends a tapped line to a ProductLineListener. It
 * starts empty; updateData sets the list and image base URL together and refreshes every row. Each
 * holder binds its own item and sets a new click handler on every bind, so recycled rows report
 * the line they currently show.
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

import in.solralio.dortavel.appmodule.c.ProductLineListener;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.util.ImageUrlUtil;
import in.solralio.dortavel.util.ImageLoaderHolder.ImageLoader;

import java.util.List;

public class ProductLineAdapter extends RecyclerView.Adapter<ProductLineAdapter.ProductLineViewHolder> {
    /**
     * Null until updateData runs; getItemCount treats that as zero rows, so no row is bound before
     * data exists.
     */
    private List<ProductLine> productLines;
    private ProductLineListener listener;
    private String baseUrl;
    /**
     * Taken from the parent when a holder is created, and read by the inner holder's bindItem to
     * build URLs.
     */
    private Context context;

    public ProductLineAdapter(ProductLineListener listener) {
        this.listener = listener;
    }

    @Override
    public ProductLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_category_list, parent, false);
        return new ProductLineViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProductLineViewHolder holder, int position) {
        holder.bindItem(productLines.get(position), listener);
    }

    public void updateData(String baseUrl, List<ProductLine> productLines) {
        this.baseUrl = baseUrl;
        this.productLines = productLines;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return productLines == null ? 0 : productLines.size();
    }

    class ProductLineViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;

        public ProductLineViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.categoryImage);
            name = (TextView) itemView.findViewById(R.id.categoryName);
        }

        void bindItem(final ProductLine productLine, final ProductLineListener listener) {
            name.setText(productLine.getProductLineName());
            String imageName = productLine.getImageName();
            // An inactive line (getIsActive() == 0) uses its inactive image when it has a
            // non-empty one; otherwise, including for active lines, the regular image name is
            // used.
            if (productLine.getIsActive() == 0 && !TextUtils.isEmpty(productLine.getPlInactiveImageName())) {
                imageName = productLine.getPlInactiveImageName();
            }
            String url = ImageUrlUtil.buildUrl(context, baseUrl, imageName, "thumb");
            if (url != null && !url.isEmpty()) {
                ImageLoader.loadUrl(url).placeholder(R.mipmap.empty_image).into(image);
            } else {
                image.setImageResource(R.mipmap.empty_image);
            }
            // A new listener is made on every bind so it captures this row's current productLine
            // rather than one from an earlier bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null)
                        return;
                    // The second argument is always true from this adapter.
                    listener.onProductLineSelected(productLine, true);
                }
            });
        }
    }
}
