/*
 * Shows one OrderAction as an icon and a label inside a RecyclerView row and forwards taps on that
 * row. bind stores the action and fills both views. onClick hands the stored action to whatever
 * listener was registered through onItemClick.
 */
package in.solralio.dortavel.user_module.resource.order_detail.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.user_module.resource.order_detail.adapter.OrderAction;

public class OrderItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final ImageView iconView;
    private final TextView titleView;
    private OrderAction selectedItem;
    private OrderItemClickListener listener;

    public OrderItemViewHolder(View itemView) {
        super(itemView);
        // The whole row is the click target. The two child views are looked up once here, so bind
        // only sets their contents.
        itemView.setOnClickListener(this);
        iconView = (ImageView) itemView.findViewById(R.id.image_icon);
        titleView = (TextView) itemView.findViewById(R.id.title);
    }

    public void bind(OrderAction selectedItem) {
        this.selectedItem = selectedItem;
        iconView.setImageResource(selectedItem.getIconResId());
        titleView.setText(selectedItem.getLabel());
    }

    @Override
    public void onClick(View v) {
        // A tap made before any listener is registered is dropped, and a tap made before bind
        // passes a null action.
        if (listener != null) {
            listener.onItemClick(selectedItem);
        }
    }

    public void onItemClick(OrderItemClickListener listener) {
        this.listener = listener;
    }
}
