/*
 * Fills rows of TopPriceProduct items, each with a thumbnail, a name and two text fields.
 * createItemViewHolder takes the context from the parent view, and bindItem uses it to read the
 * price string resource and to build image URLs, so binding depends on a holder having been
 * created first. onCreateViewHolder and onBindViewHolder only hand off to those two methods. When
 * the list is empty, getItemCount is 0 and nothing is created or bound.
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
import in.solralio.dortavel.common.listener.OnViewClickListener;
import in.solralio.dortavel.util.ImageUrls;
import in.solralio.dortavel.util.image.ImageLoader;

import java.util.List;
import java.util.Locale;

/**
 * One row per top-price product. Clicks go to the listener with the value getChildAdapterPosition returns
 * for the row view.
 */
public class TopPriceProductAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    private String baseUrl;
    private List<TopPriceProduct> products;
    /**
     * Null until createItemViewHolder first runs. RecyclerView creates a holder before it binds
     * one, so bindItem sees a context that is set.
     */
    private Context context;
    private final RecyclerView recyclerView;
    private final OnViewClickListener listener;

    public TopPriceProductAdapter(String baseUrl, List<TopPriceProduct> products, RecyclerView recyclerView,
                                  OnViewClickListener listener) {
      this.baseUrl = baseUrl;
      this.products = products;
      this.recyclerView = recyclerView;
      this.listener = listener;
    }

    public TopPriceViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
      context = parent.getContext();
      View view = LayoutInflater.from(context).inflate(R.layout.top_selling_recycler_item_layout, parent, false);
      view.setOnClickListener(this);
      return new TopPriceViewHolder(view);
    }

    public void bindItem(TopPriceViewHolder holder, int position) {
      TopPriceProduct product = products.get(position);
      // The offered price is turned into text by string concatenation, so 499 becomes "499". That
      // text is then put into the text_price resource format.
      final String oldPrice = "" + product.getOfferedPrice();
      final String price = String.format(context.getString(R.string.text_price), oldPrice);
      // When there is no image, nothing is loaded and the image view shows the empty image.
      if (ImageUrls.hasImage(baseUrl, product.getImageUri(), product.getImageName())) {
        ImageLoader.loadUrl(ImageUrls.buildImageUrl(context, baseUrl, product.getImageUri(), product.getImageName(), "thumb"))
            .showPlaceholder(R.mipmap.empty_image)
            .intoView(holder.getImageView());
      } else {
        // Setting the empty image explicitly stops a recycled holder from keeping an earlier
        // product's picture.
        holder.getImageView().setImageResource(R.mipmap.empty_image);
      }
      // Selected is set on every bind. A TextView runs marquee scrolling only while it is
      // selected, if its layout uses that.
      holder.getNameView().setSelected(true);
      holder.getNameView().setText(product.getProductName());
      // The old-price view gets the product's age as a whole number in the default locale, so 12
      // becomes "12".
      holder.getOldPriceView().setText(String.format(Locale.getDefault(), "%d", product.getProductAge()));
      holder.getPriceView().setText(price);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindItem((TopPriceViewHolder) holder, position);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
      return products.size();
    }

    @Override public void onClick(View view) {
      if (listener != null) {
        // Passes RecyclerView.NO_POSITION (-1) when the clicked view has no adapter position.
        listener.onItemClick(view, recyclerView.getChildAdapterPosition(view));
      }
    }

    /**
     * An inner class, not static, so each holder belongs to an instance of this adapter.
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
