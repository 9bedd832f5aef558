/*
 * Shows one OrderAction as an icon and a label in a RecyclerView row and passes row taps to an
 * ItemClickListener. The constructor makes the holder the row's own click handler, bind stores the
 * action and fills both views, and onClick hands the stored action to whichever listener
 * setListener installed last.
 */
package in.solralio.dortavel.user_module.resource.order_detail.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.user_module.resource.order_detail.adapter.OrderAction;

public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView title;
    private final ImageView icon;
    private OrderAction item;
    private ItemClickListener listener;
    public ItemViewHolder(View view) {
        super(view);
        view.setOnClickListener(this);
        icon = (ImageView) view.findViewById(R.id.image_icon);
        title = (TextView) view.findViewById(R.id.title);
    }

    public void bind(OrderAction oa) {

        item = oa;
        icon.setImageResource(oa.getIconResId());
        title.setText(oa.getLabel());

    }

    @Override
    public void onClick(View v) {
        // Taps before setListener are ignored; a tap before bind passes null.
        if (null != listener) {
            listener.handleError(item);
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
