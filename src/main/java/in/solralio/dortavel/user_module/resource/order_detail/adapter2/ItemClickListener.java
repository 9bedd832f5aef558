/*
 * Callback that a row view holder invokes with its bound OrderAction when the row is tapped.
 */
package in.solralio.dortavel.user_module.resource.order_detail.adapter2;

import in.solralio.dortavel.user_module.resource.order_detail.adapter.OrderAction;

public interface ItemClickListener {
    void handleError(OrderAction errorType);
}
