/*
 * Binds a list of ProductLineVariation items into a RecyclerView, either as list rows with an
 * image and title or as grid cells with only an image. The choice is fixed by the byte viewType
 * given to the constructor. onCreateViewHolder hands off to createItemViewHolder, which inflates
 * the layout and makes the adapter the click listener of each row. onBindViewHolder hands off to
 * bindItem, which branches on the holder's class. A click is turned into an adapter position
 * through the RecyclerView given at construction and passed to the listener.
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

import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLineVariation;
import in.solralio.dortavel.common.listener.OnViewClickListener;
import in.solralio.dortavel.util.ImageUrls;
import in.solralio.dortavel.util.image.ImageLoader;

import java.util.List;

public class ProductLineVariationAdapter extends RecyclerView.Adapter implements View.OnClickListener {

	private List<ProductLineVariation> productLines;
	/**
	 * Set once by the caller. The int viewType that RecyclerView passes to onCreateViewHolder is
	 * ignored, so every holder of one adapter uses the same layout.
	 */
	private byte viewType;
    private Context context;
	private String baseUrl;
	private OnViewClickListener listener;
	/**
	 * Used only to turn a clicked row view back into its adapter position.
	 */
	private RecyclerView recyclerView;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only returns ListViewHolder or
        // GridViewHolder, both ProductViewHolder subclasses.
        bindItem((ProductViewHolder)holder, position);
    }

    public ProductLineVariationAdapter(Context context, String baseUrl, List<ProductLineVariation> productLines, byte viewType,
                               RecyclerView recyclerView, OnViewClickListener listener) {
		this.context = context;
		this.baseUrl = baseUrl;
		this.productLines = productLines;
		this.viewType = viewType;
		this.recyclerView = recyclerView;
        this.listener = listener;
	}


    public ProductViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's. bindItem later passes this context
        // to ImageUrls.buildImageUrl.
        context = parent.getContext();
        // view type 0 shows the list layout, any other the grid layout
        boolean listView;
        if (this.viewType == 0) {
            listView = true;
        } else {
            listView = false;
        }
        int layoutId;
        if (listView) {
            layoutId = R.layout.layout_item_list;
        } else {
            layoutId = R.layout.layout_item_grid;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // One listener serves all rows; onClick finds out which row was tapped by asking
        // recyclerView for the view's position.
        view.setOnClickListener(this);
        if (listView) {
            return new ListViewHolder(view);
        }
        return new GridViewHolder(view);
    }

    public void bindItem(ProductViewHolder productViewHolder, int position) {
        ProductLineVariation productLine = productLines.get(position);
        // Grid cells always load the image, with a placeholder. List rows first check hasImage and
        // hide the image view when there is none.
        if (productViewHolder instanceof GridViewHolder) {
            GridViewHolder viewHolder = (GridViewHolder) productViewHolder;
            ImageLoader.loadUrl(ImageUrls.buildImageUrl(context, baseUrl, productLine.getImageUri(), productLine.getImageName(), "thumb")).showPlaceholder(R.mipmap.empty_image).intoView(viewHolder.getImageView());
        } else {
            ListViewHolder viewHolder = (ListViewHolder) productViewHolder;
            String imageUrl = ImageUrls.buildImageUrl(context, baseUrl, productLine.getImageUri(), productLine.getImageName(), "thumb");
            // Visibility is set in both branches because a recycled holder may still be GONE from
            // an earlier row with no image.
            if (ImageUrls.hasImage(baseUrl, productLine.getImageUri(), productLine.getImageName())) {
                viewHolder.getImageView().setVisibility(View.VISIBLE);
                ImageLoader.loadUrl(imageUrl).showPlaceholder(R.mipmap.empty_image).intoView(viewHolder.getImageView());
            } else {
                viewHolder.getImageView().setVisibility(View.GONE);
            }
            viewHolder.getTitleView().setText(productLine.getName());
        }
    }

    @Override
	public int getItemCount() {
		return productLines.size();
	}

	@Override
	public void onClick(View view) {
		if (listener != null) {
			// If the view has no known adapter position, getChildAdapterPosition gives
			// RecyclerView.NO_POSITION (-1), and the listener receives that value.
			listener.onItemClick(view, recyclerView.getChildAdapterPosition(view));
		}
	}

	/**
	 * The list is kept by reference from the constructor. An out-of-range position throws, as
	 * List.get does.
	 */
	public ProductLineVariation getItem(int position) {
		return productLines.get(position);
	}

    /**
     * Common base so that bindItem can take either holder type and test which one it got.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        public ProductViewHolder(View view) {
            super(view);
        }
    }

	class GridViewHolder extends ProductViewHolder {

		private ImageView imageView;

		public GridViewHolder(View view){
            super(view);
			imageView = (ImageView) view.findViewById(R.id.gridItemImage);
		}

		public ImageView getImageView() {
			return imageView;
		}
	}


	class ListViewHolder extends ProductViewHolder {

		private ImageView imageView;
		private TextView titleView;
		private TextView helpView;

		public ListViewHolder(View itemView){
            super(itemView);
			imageView = (ImageView) itemView.findViewById(R.id.subCategoryImage);
			titleView = (TextView) itemView.findViewById(R.id.tvSubCategoryName);
			helpView = (TextView) itemView.findViewById(R.id.tvSubCategoryHelpText);
            // List rows for variations never show the help text.
            helpView.setVisibility(View.GONE);
		}

		public ImageView getImageView() {
			return imageView;
		}

		public TextView getTitleView() {
			return titleView;
		}
	}
}
