/*
 * Callback through which OrderItemViewHolder reports the OrderAction of a tapped row.
 */
package in.solralio.dortavel.user_module.resource.order_detail.viewholder;

import in.solralio.dortavel.user_module.resource.order_detail.adapter.OrderAction;

public interface OrderItemClickListener {
    void onItemClick(OrderAction selectedItem);
}
