/*
 * Renders saved addresses as a single-choice list for scheduling a pickup. getView inflates or
 * reuses a row and caches its views in an AddressViewHolder stored as the row's tag. It then fills
 * in city and state, the formatted address (dimmed when pickup is unavailable), the radio icon and
 * a tag icon. The caller picks a row through setSelectedPosition, and the adapter keeps only that
 * index, so the list must be redrawn (for example with notifyDataSetChanged) before the icons
 * change.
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

import in.solralio.dortavel.user_module.resource.account_settings.response.MyAddressResponse;
import in.solralio.dortavel.util.AppUtils;

import java.util.List;

public class MyAddressAdapter extends ArrayAdapter<MyAddressResponse> {

    /**
     * -1 means no row is selected: positions start at 0, so no row matches and every radio shows
     * btn_circle.
     */
    private int selectedPosition = -1;


    public MyAddressAdapter(Context context, List<MyAddressResponse> addressResponses) {
        super(context, 0, addressResponses);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AddressViewHolder addressViewHolder;
        // A null convertView means there is no recycled row to reuse. A reused row already carries
        // its holder as its tag, which skips repeated findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).
                    inflate(R.layout.um_schedule_pickup_my_addresses_item, parent, false);
            addressViewHolder = new AddressViewHolder(convertView);
            convertView.setTag(addressViewHolder);
        } else {
            addressViewHolder = (AddressViewHolder) convertView.getTag();
        }

        MyAddressResponse address = getItem(position);
        addressViewHolder.addressLine1.setText(String.format("%s, %s", address.getCity(), address.getState()));
        // Addresses where pickup is not available get the text_color_opacity_40 color instead of
        // text_color_opacity_80.
        addressViewHolder.addressLine2.setTextColor(AppUtils.getColorCompat(convertView.getContext(),
                address.isPickupAvailable() ? R.color.text_color_opacity_80: R.color.text_color_opacity_40));
        addressViewHolder.addressLine2.setText(address.getFormattedAddress());
        addressViewHolder.selectButton.setImageResource(selectedPosition == position ? R.mipmap.btn_circle_active : R.mipmap.btn_circle);
        // NONE, BOTH and OTHER all share ic_other, while HOME and WORK each get their own icon.
        switch (address.getAddressTag()) {
            case NONE:
                addressViewHolder.addressTagIcon.setImageResource(R.mipmap.ic_other);
                break;
            case HOME:
                addressViewHolder.addressTagIcon.setImageResource(R.mipmap.ic_home);
                break;
            case WORK:
                addressViewHolder.addressTagIcon.setImageResource(R.mipmap.ic_work);
                break;
            case BOTH:
                addressViewHolder.addressTagIcon.setImageResource(R.mipmap.ic_other);
                break;
            case OTHER:
                addressViewHolder.addressTagIcon.setImageResource(R.mipmap.ic_other);
                break;
        }
        return convertView;
    }

    class AddressViewHolder {
        TextView addressLine1, addressLine2;
        ImageView selectButton, addressTagIcon;

        public AddressViewHolder(View v) {
            addressLine1 = (TextView) v.findViewById(R.id.address_line1);
            addressLine2 = (TextView) v.findViewById(R.id.address_line2);
            selectButton = (ImageView) v.findViewById(R.id.select_address);
            addressTagIcon = (ImageView) v.findViewById(R.id.image_address_tag);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
