/*
 * Holds a list of order details for a RecyclerView adapter and supplies the count and position
 * lookup. View creation and binding are left to subclasses.
 */
package in.solralio.dortavel.user_module.order_history;

import android.support.v7.widget.RecyclerView;

import in.solralio.dortavel.user_module.resource.order_detail.response.OrderDetailResponse;

import java.util.List;

public abstract class OrderDetailAdapter <VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private List<OrderDetailResponse> orders;

    /**
     * Only the reference is stored, so later changes to the caller's list show up in the count and
     * lookups.
     */
    public OrderDetailAdapter(List<OrderDetailResponse> orders) {
        this.orders = orders;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public long getItemId(int position) {
        // the position serves as the item id
        return position;
    }

    public OrderDetailResponse getOrder(int position) {
        return orders.get(position);
    }
}
