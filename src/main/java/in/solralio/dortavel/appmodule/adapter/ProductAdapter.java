package in.solralio.dortavel.appmodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.resource.product.response.ProductItemResponse;
import in.solralio.dortavel.common.listener.OnViewClickListener;
import in.solralio.dortavel.util.ImageLoaderHolder.ImageLoader;
import in.solralio.dortavel.util.ImageUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the products of a brand (or sub-brand) in a RecyclerView: thumbnail and name.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> implements View.OnClickListener {
    private final Context context;
    private final RecyclerView recyclerView;
    private final OnViewClickListener listener;
    private List<ProductItemResponse> products = new ArrayList<>();
    private String brandId;
    private String subBrandId;

    public ProductAdapter(Context context, RecyclerView recyclerView, OnViewClickListener listener) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    public void setProducts(List<ProductItemResponse> products) {
        this.products = products != null ? products : new ArrayList<ProductItemResponse>();
        notifyDataSetChanged();
    }

    public void setBrandIds(String brandId, String subBrandId) {
        this.brandId = brandId;
        this.subBrandId = subBrandId;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_products, parent, false);
        itemView.setOnClickListener(this);
        return new ProductViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        ProductItemResponse product = products.get(position);
        holder.name.setText(product.getProductName());
        String cdn = product.getContentDeliveryNetwork();
        if (ImageUrls.hasImage(cdn, product.getProductImageUri(), product.getProductImageName()))
            ImageLoader.loadUrl(ImageUrls.buildImageUrl(context, cdn, product.getProductImageUri(), product.getProductImageName(), "thumb")).placeholder(R.mipmap.empty_image).into(holder.image);
        else
            holder.image.setImageResource(R.mipmap.empty_image);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onClick(View v) {
        if (listener == null)
            return;
        listener.onItemClick(v, recyclerView.getChildAdapterPosition(v));
    }

    public ProductItemResponse getItem(int position) {
        return products.get(position);
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        ProductViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.productImage);
            name = (TextView) itemView.findViewById(R.id.productName);
        }
    }
}
