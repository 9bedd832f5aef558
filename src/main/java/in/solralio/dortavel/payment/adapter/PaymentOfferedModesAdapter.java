/*
 * Lists offered payment modes from an OfferedPaymentModesResponse in a RecyclerView and tracks a
 * single selected row by position. applyResponse stores the CDN, the image URI and the item list,
 * and clears the selection. Each OfferedModeViewHolder builds its logo URL from those values and
 * fills in the title, offer text and amount. It then draws an active tick only on the selected
 * row. setSelectedPosition and setResponse each redraw the whole list, so stale ticks are cleared.
 * Callers read the selection and items back through the getters.
 */
package in.solralio.dortavel.payment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.payment.api.response.OfferedPaymentModeItem;
import in.solralio.dortavel.payment.api.response.OfferedPaymentModesResponse;
import in.solralio.dortavel.util.ImageUrlUtil;
import in.solralio.dortavel.util.PriceFormatter;
import in.solralio.dortavel.util.helper.ImageLoader;

import java.util.List;

public class PaymentOfferedModesAdapter extends RecyclerView.Adapter {
    private Context context;
    private String cdn;
    private String imageUri;
    private List<OfferedPaymentModeItem> items;
    /**
     * A value of -1 means no row is selected, and it is the state after every applied response.
     */
    private int selectedPosition = -1;

    public PaymentOfferedModesAdapter(Context context, OfferedPaymentModesResponse response) {
        this.context = context;
        applyResponse(response);
    }

    /**
     * A null response is ignored and keeps the previous data and selection. Otherwise all three
     * fields are replaced together, and the selection resets because positions in the old list no
     * longer apply.
     */
    private void applyResponse(OfferedPaymentModesResponse response) {
        if (response == null) {
            return;
        }

        this.cdn = response.getContentDeliveryNetwork();
        this.imageUri = response.getImageUri();
        this.items = response.getPaymentModeList();
        selectedPosition = -1;
    }

    @Override
    public OfferedModeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOfferedModeViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOfferedModeViewHolder((OfferedModeViewHolder)holder, position);
    }

    @Override
    public int getItemCount() {
        // The count is 0 when no response has been applied, for example when the constructor got
        // null.
        return items == null ? 0 : items.size();
    }

    public OfferedModeViewHolder createOfferedModeViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.
                list_offered_payment_mode_item, parent, false);
        return new OfferedModeViewHolder(view);
    }

    public void bindOfferedModeViewHolder(OfferedModeViewHolder holder, int position) {
        holder.bind(position, items.get(position));
    }

    private boolean isSelected(int position) {
        return selectedPosition == position;
    }

    /**
     * A full redraw is used so that both the old and the new selected rows repaint their ticks.
     * Passing -1 clears the selection.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * A null response returns before any redraw, unlike a real response, which always redraws.
     */
    public void setResponse(OfferedPaymentModesResponse response) {
        if (response == null) {
            return;
        }

        applyResponse(response);
        notifyDataSetChanged();
    }

    public List<OfferedPaymentModeItem> getItems() {
        return items;
    }

    class OfferedModeViewHolder extends RecyclerView.ViewHolder {
        ImageView logoView;
        ImageView tickView;
        TextView titleView;
        TextView descriptionView;
        TextView amountView;

        OfferedModeViewHolder(View view) {
            super(view);
            logoView = (ImageView) view.findViewById(R.id.opmLogo);
            tickView = (ImageView) view.findViewById(R.id.opmTick);
            titleView = (TextView) view.findViewById(R.id.opmTitle);
            descriptionView = (TextView) view.findViewById(R.id.opmDescription);
            amountView = (TextView) view.findViewById(R.id.opmAmount);
        }

        void bind(int position, OfferedPaymentModeItem item) {
            // The URL is built per item from the response's CDN and image URI and the item's image
            // name. The logo is loaded only when the result is non-null and non-empty.
            String imgUrl = ImageUrlUtil.buildUrl(context, cdn, imageUri, item.getImageName(), "thumb");
            if (imgUrl != null && !imgUrl.isEmpty()) {
                ImageLoader.loadUrl(imgUrl)
                        .placeholder(R.mipmap.empty_image)
                        .into(logoView);
            }
            titleView.setText(item.getTitle());
            descriptionView.setText(item.getOfferText());
            // Concatenating with an empty string turns the formatter's result into the text value.
            amountView.setText("" + PriceFormatter.format(item.getAmount()));
            // Only the row whose position equals selectedPosition gets the active tick, so at most
            // one row shows it.
            tickView.setImageResource(isSelected(position) ? R.drawable.tick_active_corner :
                    R.drawable.tick_inactive_corners);
        }
    }
}
