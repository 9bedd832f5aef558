/*
 * Shows each ProductLine in a RecyclerView list row with a title, a thumbnail and a visible
 * help-text view. Holders are created by createItemViewHolder and filled by bindItem. The image
 * URL is built from the base URL stored under "base_url" in PreferenceStore, which is read again
 * at every bind. Row clicks go to the listener along with the position that the RecyclerView
 * reports for the row.
 */
package in.solralio.dortavel.appmodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.common.listener.OnViewClickListener;
import in.solralio.dortavel.util.ImageUrls;
import in.solralio.dortavel.util.PreferenceStore;
import in.solralio.dortavel.util.image.ImageLoader;

import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter implements View.OnClickListener {

	private List<ProductLine> productLines;
	/**
	 * Kept from the constructor and never replaced, unlike in the variation adapter. bindItem
	 * needs it to build image URLs.
	 */
	private Context context;
	private OnViewClickListener listener;
	private RecyclerView recyclerView;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only ever returns a SubCategoryViewHolder.
        bindItem((SubCategoryViewHolder)holder, position);
    }

    public SubCategoryAdapter(Context context, List<ProductLine> productLines,
                              RecyclerView recyclerView, OnViewClickListener listener) {
        this.context = context;
		this.productLines = productLines;
		this.recyclerView = recyclerView;
        this.listener = listener;
	}


    public SubCategoryViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_list, parent, false);
        view.setOnClickListener(this);
        return new SubCategoryViewHolder(view);
    }

    public void bindItem(SubCategoryViewHolder holder, int position) {
        ProductLine productLine = productLines.get(position);
        holder.getTitleView().setText(productLine.getProductLineName());
        // The base URL is read from preferences on each bind, so a changed value takes effect the
        // next time a row is bound.
        String imageUrl = ImageUrls.buildImageUrl(context, PreferenceStore.getString("base_url"), productLine.getImageUri(), productLine.getImageName(), "thumb");
        // A null or empty URL skips loading, and the image view shows the placeholder instead.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            ImageLoader.loadUrl(imageUrl).showPlaceholder(R.mipmap.empty_image).intoView(holder.getImageView());
        } else {
            // Resetting the image here stops a recycled holder from keeping the picture it showed
            // for an earlier row.
            holder.getImageView().setImageResource(R.mipmap.empty_image);
        }
    }

    @Override
	public int getItemCount() {
		return productLines.size();
	}

	@Override
	public void onClick(View view) {
		if (this.listener != null) {
			// Passes RecyclerView.NO_POSITION (-1) when the view has no adapter position.
			listener.onItemClick(view, recyclerView.getChildAdapterPosition(view));
		}
	}

	public ProductLine getItem(int position) {
		return productLines.get(position);
	}

	class SubCategoryViewHolder extends RecyclerView.ViewHolder {

		private ImageView imageView;
		private TextView titleView;
		private TextView helpView;

		public SubCategoryViewHolder(View itemView) {
			super(itemView);
			imageView = (ImageView) itemView.findViewById(R.id.subCategoryImage);
			titleView = (TextView) itemView.findViewById(R.id.tvSubCategoryName);
			helpView = (TextView) itemView.findViewById(R.id.tvSubCategoryHelpText);
			// The help view is made visible, but bindItem never sets its text, so it shows
			// whatever text the layout gives it.
			helpView.setVisibility(View.VISIBLE);
		}

		public ImageView getImageView() {
			return imageView;
		}

		public TextView getTitleView() {
			return titleView;
		}
	}
}
