/*
 * Shows brand thumbnails in a RecyclerView and reports taps to an ItemClickListener as adapter
 * positions, which callers can turn back into a Brand with getBrand. The adapter keeps the
 * caller's list by reference. The context used to build image URLs is taken from the parent in
 * onCreateViewHolder, so binding relies on a holder having been created first.
 */
package in.solralio.dortavel.appmodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.resource.brands.response.Brand;
import in.solralio.dortavel.common.listener.ItemClickListener;
import in.solralio.dortavel.util.ImageUrlUtil;
import in.solralio.dortavel.util.ImageLoaderHolder.ImageLoader;

import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.BrandViewHolder> implements View.OnClickListener {
    private Context context;
    private RecyclerView recyclerView;
    private ItemClickListener listener;
    /**
     * Must not be null, since getItemCount calls size on it.
     */
    private List<Brand> brands;
    private String baseUrl;

    public BrandAdapter(String baseUrl, List<Brand> brands, RecyclerView recyclerView, ItemClickListener listener) {
        this.baseUrl = baseUrl;
        this.brands = brands;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.adapter_item_brand, parent, false);
        // One adapter-wide listener serves every row; the row is identified when clicked, not when
        // bound.
        itemView.setOnClickListener(this);
        return new BrandViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {
        Brand brand = brands.get(position);
        String url = ImageUrlUtil.buildUrl(context, baseUrl, brand.getImageName(), "thumb");
        // With no usable URL the placeholder is shown, so a recycled row does not keep the
        // previous brand's picture.
        if (url != null && !url.isEmpty())
            ImageLoader.loadUrl(url).placeholder(R.mipmap.empty_image).into(holder.getImage());
        else
            holder.getImage().setImageResource(R.mipmap.empty_image);
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    @Override
    public void onClick(View v) {
        if (listener == null)
            return;
        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view with no current
        // adapter position, and that value is passed on unchanged, so a listener calling getBrand
        // should check it.
        listener.onItemClick(v, recyclerView.getChildAdapterPosition(v));
    }

    public Brand getBrand(int position) {
        return brands.get(position);
    }

    class BrandViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;

        public BrandViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.brandImage);
        }

        public ImageView getImage() {
            return image;
        }
    }
}
