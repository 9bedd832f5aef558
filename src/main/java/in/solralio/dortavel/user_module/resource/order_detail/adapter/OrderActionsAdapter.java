/*
 * Shows a list of OrderAction items in a RecyclerView. Each row is inflated from
 * list_manage_order_item_v2 and filled by ItemViewHolder.bind. The listener passed to the
 * constructor is set on every holder when it is created, so all rows report to that same listener.
 */
package in.solralio.dortavel.user_module.resource.order_detail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.dortavel.user_module.resource.order_detail.adapter2.ItemClickListener;
import in.solralio.dortavel.user_module.resource.order_detail.adapter2.ItemViewHolder;

import java.util.List;

public class OrderActionsAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * The caller's list is kept by reference and not copied, so later changes to it appear only
     * after the adapter is notified.
     */
    private List<OrderAction> actions;
    private ItemClickListener listener;

    public OrderActionsAdapter(List<OrderAction> actions, ItemClickListener listener) {
        this.actions = actions;
        this.listener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_manage_order_item_v2, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(view);
        // The listener is set once when the holder is created; a recycled holder keeps it, so
        // onBindViewHolder only rebinds the data.
        viewHolder.setListener(listener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(actions.get(position));
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }
}
