package in.solralio.dortavel.user_module.resource.order_detail.viewholder;

import in.solralio.dortavel.user_module.resource.order_detail.model.OrderOption;

/**
 * Receives the option bound to the clicked row, or null if the row was clicked before any bind.
 */
public interface OrderItemClickListener {
    void onItemClick(OrderOption selectedItem);
}
