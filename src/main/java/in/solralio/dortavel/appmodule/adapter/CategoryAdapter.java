/*
 * Shows ProductLine2 entries either as a list of image-and-name rows or as an image-only grid,
 * chosen once per adapter by the byte given to the constructor. onCreateViewHolder picks the
 * layout and holder subclass from that byte, and onBindViewHolder branches on the holder's class,
 * so the two always match. Taps go to an ItemClickListener as adapter positions, which getItem
 * turns back into entries.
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

import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine2;
import in.solralio.dortavel.common.listener.ItemClickListener;
import in.solralio.dortavel.util.ImageUrlUtil;
import in.solralio.dortavel.util.helper.ImageLoader;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> implements View.OnClickListener {
    private Context context;
    private RecyclerView recyclerView;
    private ItemClickListener listener;
    private List<ProductLine2> items;
    private String baseUrl;
    /**
     * Layout mode for every row: 0 selects the list layout and any other value the grid. It is
     * used instead of the viewType argument RecyclerView passes in, so one adapter never mixes the
     * two.
     */
    private byte viewType;

    public CategoryAdapter(Context context, String baseUrl, List<ProductLine2> items, byte viewType, RecyclerView recyclerView, ItemClickListener listener) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.items = items;
        this.viewType = viewType;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the context given to the constructor with the parent's, and binding then uses
        // it to build image URLs.
        context = parent.getContext();
        // view type 0 shows a list, anything else a grid
        boolean isViewList = this.viewType == 0;
        int layoutId = isViewList ? R.layout.layout_item_list : R.layout.layout_item_grid;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(layoutId, parent, false);
        itemView.setOnClickListener(this);
        return isViewList ? new ListItemViewHolder(itemView) : new GridItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        ProductLine2 item = items.get(position);
        if (holder instanceof GridItemViewHolder) {
            // Grid cells always attempt a load and rely on the placeholder, while list rows check
            // hasImage first.
            ImageLoader.loadUrl(ImageUrlUtil.buildUrl(context, baseUrl, item.getImageUrl(), item.getInfo(), "thumb")).placeholder(R.mipmap.empty_image).into(((GridItemViewHolder) holder).getImage());
        } else {
            ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;
            String imageUrl = ImageUrlUtil.buildUrl(context, baseUrl, item.getImageUrl(), item.getInfo(), "thumb");
            // hasImage decides visibility from the raw base URL, image name and info, separately
            // from the URL built above; when it is false the row hides its image and shows only
            // the text.
            if (ImageUrlUtil.hasImage(baseUrl, item.getImageUrl(), item.getInfo())) {
                listItemViewHolder.getImage().setVisibility(View.VISIBLE);
                ImageLoader.loadUrl(imageUrl).placeholder(R.mipmap.empty_image).into(listItemViewHolder.getImage());
            } else {
                listItemViewHolder.getImage().setVisibility(View.GONE);
            }
            // The visible label is the item's link value.
            listItemViewHolder.getName().setText(item.getLink());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (listener == null)
            return;
        listener.onItemClick(v, recyclerView.getChildAdapterPosition(v));
    }

    public ProductLine2 getItem(int position) {
        return items.get(position);
    }

    /**
     * Common base type so one adapter can hold both row kinds; it adds nothing itself.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CategoryViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ListItemViewHolder extends CategoryViewHolder {
        private ImageView image;
        private TextView name, helpText;

        public ListItemViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.subCategoryImage);
            name = (TextView) itemView.findViewById(R.id.tvSubCategoryName);
            helpText = (TextView) itemView.findViewById(R.id.tvSubCategoryHelpText);
            // The help text is hidden for every row in this adapter.
            helpText.setVisibility(View.GONE);
        }

        public ImageView getImage() {
            return image;
        }

        public TextView getName() {
            return name;
        }
    }

    class GridItemViewHolder extends CategoryViewHolder {
        private ImageView image;

        public GridItemViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.gridItemImage);
        }

        public ImageView getImage() {
            return image;
        }
    }
}
