/*
 * Shows order-history rows in a RecyclerView and supplies the sticky headers that group them. Row
 * creation and binding go through the typed OrderViewHolder methods, which read each order by
 * position through getOrder from the parent adapter. The order category drives both the row's
 * status icon and colour and the header's label and colours. getHeaderId returns that category as
 * the grouping key.
 */
package in.solralio.dortavel.user_module.order_history;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.user_module.resource.order_detail.response.OrderDetailResponse;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.PriceFormatter;
import in.solralio.dortavel.util.recyclerview.stickyheader.StickyHeaderAdapter;

import java.util.List;

public class OrderHistoryAdapter extends OrderDetailAdapter implements StickyHeaderAdapter<RecyclerView.ViewHolder> {
    private final Context context;

    // Delegate to the typed order view holder methods.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed along, but every row uses the same item layout.
        return createOrderViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because every holder this adapter creates comes from
        // createOrderViewHolder.
        bindOrderView((OrderHistoryAdapter.OrderViewHolder) viewHolder, position);
    }

    OrderHistoryAdapter(Context context, List<OrderDetailResponse> orders) {
        super(orders);
        this.context = context;
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        private final TextView itemName;
        private final TextView itemPrice;
        private final TextView orderDate;
        private final TextView orderStatus;
        private final TextView serviceType;

        public OrderViewHolder(View itemView) {
            super(itemView);
            itemName = (TextView) itemView.findViewById(R.id.item_name);
            itemPrice = (TextView)itemView.findViewById(R.id.item_price);
            orderDate = (TextView)itemView.findViewById(R.id.order_date);
            orderStatus = (TextView)itemView.findViewById(R.id.order_status);
            serviceType = (TextView)itemView.findViewById(R.id.ohiServiceTypeTextView);
        }
    }

    public OrderViewHolder createOrderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.um_order_history_item, parent, false);
        return new OrderHistoryAdapter.OrderViewHolder(view);
    }

    public void bindOrderView(OrderViewHolder viewHolder, int position) {
        final Resources resources = context.getResources();
        OrderDetailResponse order = getOrder(position);
        viewHolder.itemName.setText(order.getItemName());

        // parseLong accepts only an optional sign and decimal digits, so a price such as "12.50",
        // or an empty string, throws NumberFormatException here.
        long itemPriceLong = Long.parseLong(order.getItemPrice()); // handles negative integers for price
        String itemPrice = PriceFormatter.formatPrice(itemPriceLong);
        viewHolder.itemPrice.setText(itemPrice);

        viewHolder.orderDate.setText(order.getOrderDate());

        // Category 1 gets the time icon and faded text, 2 gets another icon with sky-blue text,
        // and any other value gets the cancel icon with faded text.
        int orderStatus = order.getOrderCategory();
        viewHolder.orderStatus.setText(order.getOrderStatus());
        if (orderStatus == 1) {
            viewHolder.orderStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.time, 0, 0, 0);
            viewHolder.orderStatus.setTextColor(resources.getColor(R.color.text_color_opacity_40));
        } else if (orderStatus == 2) {
            viewHolder.orderStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.cashified_icon, 0, 0, 0);
            viewHolder.orderStatus.setTextColor(resources.getColor(R.color.text_color_sky_blue));
        } else {
            viewHolder.orderStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_cancel, 0, 0, 0);
            viewHolder.orderStatus.setTextColor(resources.getColor(R.color.text_color_opacity_40));
        }

        // A blank service type hides its view. The other branch sets VISIBLE again because a
        // recycled holder may arrive hidden from an earlier row.
        if(AppUtils.isBlank(order.getServiceType())) {
            viewHolder.serviceType.setVisibility(View.GONE);
        } else {
            viewHolder.serviceType.setVisibility(View.VISIBLE);
            viewHolder.serviceType.setText(order.getServiceType());
        }
    }

    //Header ViewHolder
    @Override
    public long getHeaderId(int position) {
        // Rows with the same category get the same header id, so categories 1, 1, 2 give two
        // header groups.
        return getOrder(position).getOrderCategory();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.um_order_history_header, parent, false);
        // An empty anonymous subclass is enough because ViewHolder is abstract and the label view
        // is looked up again on every bind.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        View view = viewHolder.itemView;
        TextView orderStatus = (TextView) view.findViewById(R.id.order_category);

        // The defaults cover category 1 and any unknown value. statusColor holds a resource id
        // that is resolved only at the end, while textStatus already holds a resolved colour.
        int textStatus = context.getResources().getColor(R.color.text_color_opacity_55);
        String status = view.getResources().getString(R.string.order_category_current);
        int statusColor = R.color.bg_current_orders_header;

        // A category cannot be both 2 and 3, so at most one of the two checks overrides the
        // defaults.
        if(getOrder(position).getOrderCategory() == 2) {
            status = view.getResources().getString(R.string.order_category_previous);
            statusColor = R.color.bg_order_detail_text2;
            textStatus = context.getResources().getColor(R.color.white);
        }

        if(getOrder(position).getOrderCategory() == 3) {
            status = view.getResources().getString(R.string.order_category_cancelled);
            textStatus = context.getResources().getColor(R.color.white);
            statusColor = R.color.text_color_opacity_30;
        }

        // The label's background must be a GradientDrawable. Its fill is recoloured per category
        // while the shape from the layout is kept.
        GradientDrawable shape = (GradientDrawable) orderStatus.getBackground();
        shape.setColor(view.getResources().getColor(statusColor));
        orderStatus.setText(status);
        orderStatus.setTextColor(textStatus);
    }
}
