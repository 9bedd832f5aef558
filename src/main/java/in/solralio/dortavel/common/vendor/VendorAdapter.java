/*
 * RecyclerView adapter that shows DeviceVersion entries as vendor rows, each with a name, label,
 * rating, formatted price and option text. The row whose id equals the selected id gets the active
 * tick. Tapping a row stores that row's id as selected, rebinds every row, and then tells the
 * optional click listener. The selected id stays 0 until it is set.
 */
package in.solralio.dortavel.common.vendor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.api.response.DeviceVersion;
import in.solralio.dortavel.util.PriceFormatter;

import java.util.ArrayList;

public class VendorAdapter extends RecyclerView.Adapter<VendorAdapter.VendorViewHolder> {
    private final Context context;
    private final ArrayList<DeviceVersion> vendors;
    /**
     * This is matched against DeviceVersion.getId in bind, so the selection follows the item's id
     * rather than its position.
     */
    private int selectedVendorId;
    private VendorClickListener vendorClickListener;

    public VendorAdapter(final Context context, final ArrayList<DeviceVersion> vendors) {
        this.context = context;
        this.vendors = vendors;
    }

    public void setSelectedVendorId(final int selectedVendorId) {
        this.selectedVendorId = selectedVendorId;
        // A full rebind is needed so the old row loses its tick and the new row gains it.
        notifyDataSetChanged();
    }

    public void setVendorClickListener(final VendorClickListener vendorClickListener) {
        this.vendorClickListener = vendorClickListener;
    }

    @Override
    public VendorViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.vendor_view_item, parent, false);
        VendorViewHolder holder = new VendorViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final VendorViewHolder holder, final int position) {
        // This is reached only when getItemCount is positive, so the list is non-null here.
        holder.bind(vendors.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return vendors == null ? 0 : vendors.size();
    }

    public interface VendorClickListener {
        void onVendorClick(DeviceVersion deviceVersion);
    }

    /**
     * A non-static inner class, so it reads the adapter's list, selected id and listener directly.
     */
    class VendorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView tickImage;
        private final TextView vendorNameText;
        private final TextView line1Text;
        private final RatingBar ratingBar;
        private final TextView amountText;
        private final TextView offerText;

        public VendorViewHolder(final View itemView) {
            super(itemView);
            // The click listener is set on the whole row, so a tap anywhere on it selects it.
            itemView.setOnClickListener(this);
            tickImage = (ImageView) itemView.findViewById(R.id.vviTick);
            vendorNameText = (TextView) itemView.findViewById(R.id.vviVendorName);
            line1Text = (TextView) itemView.findViewById(R.id.vviLine1);
            ratingBar = (RatingBar) itemView.findViewById(R.id.vviRatingBar);
            amountText = (TextView) itemView.findViewById(R.id.vviAmount);
            offerText = (TextView) itemView.findViewById(R.id.vviOfferTv);
        }

        public void bind(final DeviceVersion deviceVersion) {
            vendorNameText.setText(deviceVersion.getVersionName());
            line1Text.setText(deviceVersion.getLabel1());
            ratingBar.setRating(deviceVersion.getVersionRate());
            amountText.setText(PriceFormatter.formatPrice(deviceVersion.getVersionPrice()));
            offerText.setText(deviceVersion.getVersionOption());
            // Matching ids get the active tick and every other row gets the inactive one. With the
            // default id of 0, only an item with id 0 is marked.
            if (deviceVersion.getId() == selectedVendorId) {
                tickImage.setBackgroundResource(R.mipmap.tick_active_corner);
            } else {
                tickImage.setBackgroundResource(R.mipmap.tick_inactive_corners);
            }
        }

        @Override
        public void onClick(final View v) {
            if (vendorClickListener != null && vendors != null) {
                int position = getAdapterPosition();
                // NO_POSITION occurs while the adapter is updating; such a tap is ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                DeviceVersion deviceVersion = vendors.get(position);
                // The selection is updated before the listener runs, so the tick already shows the
                // new choice when the listener acts.
                setSelectedVendorId(deviceVersion.getId());
                vendorClickListener.onVendorClick(deviceVersion);
            }
        }
    }
}
