/*
 * Shows pickup slots as date cells, each with a short weekday name and the day of the month, and
 * keeps one cell highlighted. setSlots swaps the list and redraws; each bind picks a blue or green
 * background by comparing the holder's position with selectedPosition. A click stores that
 * position, tells the PickupSlotListener, then redraws every cell so the old highlight turns
 * green. With a null listener clicks change nothing.
 */
package in.solralio.dortavel.appmodule.common.ui.drawer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.c.PickupSlotListener;
import in.solralio.dortavel.user_module.resource.schedule_pickup.response.PickupSlotResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateSlotAdapter extends RecyclerView.Adapter<DateSlotAdapter.DateViewHolder> {

    private PickupSlotListener listener;
    private List<PickupSlotResponse> slots = new ArrayList<>();
    private Context context;
    /**
     * NO_POSITION is -1, which no real adapter position equals, so no cell starts highlighted.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public DateSlotAdapter(PickupSlotListener listener) {
        this.listener = listener;
    }

    /**
     * Changes the highlight without redrawing; callers need to trigger a refresh for it to show.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is kept from the parent when a holder is created.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.date_grid, parent, false);
        return new DateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        holder.bind(slots.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return slots.size();
    }

    /**
     * Keeps the given list itself and redraws all cells, so selectedPosition is not reset and may
     * point into the new list.
     */
    public void setSlots(List<PickupSlotResponse> slots) {
        this.slots = slots;
        notifyDataSetChanged();
    }

    class DateViewHolder extends RecyclerView.ViewHolder {

        /**
         * Pattern d gives the day of the month without padding, e.g. 5; E gives the short weekday
         * name in the default locale, e.g. Mon in English.
         */
        DateFormat dateFormat = new SimpleDateFormat("d", Locale.getDefault());
        DateFormat dayFormat = new SimpleDateFormat("E", Locale.getDefault());
        TextView dayView;
        TextView dateView;

        public DateViewHolder(View itemView) {
            super(itemView);
            dayView = (TextView) itemView.findViewById(R.id.tv_day);
            dateView = (TextView) itemView.findViewById(R.id.tv_date);
        }

        void bind(final PickupSlotResponse slot, final PickupSlotListener listener) {
            Date date = new Date(slot.getSlotDateMilli());
            // The position is captured at bind time and reused by the click handler, so a click
            // reports the position from the last bind.
            final int position = getAdapterPosition();
            // For example, with selectedPosition 2, only the cell bound at position 2 is blue and
            // all others are green.
            if(selectedPosition == position) {
                itemView.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.button_submit_rounded_corners_blue));
            }else{
                itemView.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.button_submit_rounded_corners_green));
            }
            dayView.setText(dayFormat.format(date));
            dateView.setText(dateFormat.format(date));
            itemView.setOnClickListener(v -> onSlotClicked(listener, position, slot, v));
        }

        private void onSlotClicked(PickupSlotListener listener, int position, PickupSlotResponse slot,
                                   View view) {
            if (null != listener) {
                // Stored before the redraw so the rebind paints this cell blue and the previously
                // selected one green.
                selectedPosition=position;
                listener.onSlotSelected(slot, position);
                notifyDataSetChanged();
            }
        }
    }
}
