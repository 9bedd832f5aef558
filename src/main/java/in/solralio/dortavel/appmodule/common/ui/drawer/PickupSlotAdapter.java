/*
 * Shows the pickup time slots of a PickupSlotResponse in a RecyclerView, one time_grid row each.
 * setSlotResponse replaces the list and refreshes it. getItemCount reads that list, but each
 * holder reads its slot from the response again by position, so the two must stay in step.
 * selectedPosition is shared by the adapter and its holders: the selected row is blue and the
 * others are green. A tap stores the position, marks the slot selected, tells the listener and
 * redraws every row.
 */
package in.solralio.dortavel.appmodule.common.ui.drawer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.c.PickupSlotBindListener;
import in.solralio.dortavel.user_module.resource.schedule_pickup.response.PickupSlotResponse;

import java.util.ArrayList;
import java.util.List;

public class PickupSlotAdapter extends RecyclerView.Adapter {

    /**
     * A value of -1 means no slot is selected, so every row starts green.
     */
    private int selectedPosition = -1;
    private PickupSlotResponse slotResponse;
    private List<PickupSlotResponse.PickupTimeSlot> slots = new ArrayList<>();
    private PickupSlotBindListener listener;
    private Context context;

    public PickupSlotAdapter(PickupSlotBindListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SlotViewHolder) holder, position);
    }

    public SlotViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.time_grid, parent, false);
        return new SlotViewHolder(itemView);
    }

    public void bindViewHolder(SlotViewHolder holder, int position) {
        holder.bind(position, slotResponse, listener);
    }

    /**
     * Only stores the index; the caller must refresh the adapter for rows to repaint.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return slots.size();
    }

    public void setSlotResponse(PickupSlotResponse slotResponse) {
        this.slotResponse = slotResponse;
        // The slots list sets getItemCount, and a null response throws here.
        slots = slotResponse.getPickupTimeSlots();
        notifyDataSetChanged();
    }

    class SlotViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        public SlotViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_time);
        }

        void bind(int position, PickupSlotResponse response, PickupSlotBindListener listener) {
            final PickupSlotResponse.PickupTimeSlot slot = response.getPickupTimeSlots().get(position);
            label.setText(slot.getTimeSlotLabel());
            // Example: after a tap on row 2, only the row bound at position 2 turns blue.
            if (selectedPosition == position) {
                itemView.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.button_submit_rounded_corners_blue));
            } else {
                itemView.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.button_submit_rounded_corners_green));
            }
            // The lambda keeps the position from bind time, while the listener gets
            // getAdapterPosition, which can differ once items move.
            itemView.setOnClickListener((view) -> onSlotClicked(listener, position, slot, response, view));
        }

        private void onSlotClicked(PickupSlotBindListener listener, int position, PickupSlotResponse.PickupTimeSlot slot, PickupSlotResponse response, View view) {
            // With no listener a tap does nothing: no selection change and no redraw.
            if (listener != null) {
                PickupSlotAdapter.this.selectedPosition = position;
                slot.setSelectedSlot(true);
                listener.onSlotBound(response, getAdapterPosition());
                // Rebinds all rows, so the old selection turns green and the new one turns blue.
                notifyDataSetChanged();
            }
        }
    }
}
