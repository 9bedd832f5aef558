/*
 * Shows a list of OrderAction items in a RecyclerView. It inflates list_manage_order_item for
 * every row and gives each row's holder the same click listener. The list is kept by reference, so
 * its current contents are what binding and counting read.
 */
package in.solralio.dortavel.user_module.resource.order_detail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.dortavel.user_module.resource.order_detail.viewholder.OrderItemClickListener;
import in.solralio.dortavel.user_module.resource.order_detail.viewholder.OrderItemViewHolder;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter {

    private List<OrderAction> items;
    private OrderItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All view types get the same holder, since getItemViewType is not overridden and every
        // row uses one layout.
        return createItemViewHolder(parent, viewType);
    }

    public OrderDetailAdapter(List<OrderAction> items, OrderItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public OrderItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.list_manage_order_item, parent, false);
        OrderItemViewHolder viewHolder = new OrderItemViewHolder(view);
        // The listener is attached once, when the holder is created, not on each bind, so recycled
        // holders keep it.
        viewHolder.onItemClick(listener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderItemViewHolder) {
            ((OrderItemViewHolder) holder)
                    .bind(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
