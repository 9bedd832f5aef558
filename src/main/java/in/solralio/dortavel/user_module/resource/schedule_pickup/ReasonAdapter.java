/*
 * Shows cancel reasons as a single-choice list, one row per CancelReason with its message and a
 * radio icon. getView reuses rows through a ReasonViewHolder kept as the row's tag and marks the
 * row whose position equals the index last passed to setSelectedPosition.
 */
package in.solralio.dortavel.user_module.resource.schedule_pickup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.user_module.resource.order_detail.response.CancelReason;

import java.util.List;

public class ReasonAdapter extends ArrayAdapter<CancelReason> {

    /**
     * -1 matches no position, so no radio starts active.
     */
    private int selectedPosition = -1;


    public ReasonAdapter(Context context, List<CancelReason> reasons) {
        super(context, 0, reasons);
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        ReasonViewHolder reasonViewHolder;
        if (rowView == null) {
            rowView = LayoutInflater.from(getContext()).inflate(R.layout.um_schedule_reason_list, parent, false);
            reasonViewHolder = new ReasonViewHolder(rowView);
            rowView.setTag(reasonViewHolder);
        } else {
            reasonViewHolder = (ReasonViewHolder) rowView.getTag();
        }
        CancelReason cancelReason = getItem(position);
        // A null item leaves the row with whatever text and icon it had when it was recycled.
        if (cancelReason != null) {
            reasonViewHolder.reasonText.setText(cancelReason.getReasonMessage());
            reasonViewHolder.selectButton.setImageResource(selectedPosition == position ? R.mipmap.btn_circle_active : R.mipmap.btn_circle);
        }
        return rowView;
    }

    class ReasonViewHolder {
        TextView reasonText;
        ImageView selectButton;

        public ReasonViewHolder(View v) {
            // The row layout reuses the address list's view ids, address_line and select_address.
            reasonText = (TextView) v.findViewById(R.id.address_line);
            selectButton = (ImageView) v.findViewById(R.id.select_address);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
