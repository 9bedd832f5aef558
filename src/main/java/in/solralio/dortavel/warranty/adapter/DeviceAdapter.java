/*
 * Shows a list of device details in a RecyclerView and reports taps on a row's bottom area by
 * adapter position. The RecyclerView callbacks hand off to the public create and bind methods.
 * Each holder fills an icon, a title, four info lines and a bottom text from the DeviceDetail at
 * its position. The listener given to setListener receives the tapped position, which callers can
 * turn back into an item with getDevice. The adapter keeps the list reference passed to the
 * constructor and does not copy it.
 */
package in.solralio.dortavel.warranty.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import java.util.ArrayList;

import in.solralio.dortavel.util.image.ImageLoader;
import in.solralio.dortavel.warranty.api.response.DeviceDetail;

public class DeviceAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Never null after construction: a null argument is replaced by an empty list, so getItemCount
     * then returns 0.
     */
    private ArrayList<DeviceDetail> devices;
    /**
     * Must be set before a bottom area is tapped, because onClick calls it directly.
     */
    private OnDeviceSelectedListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDeviceViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns DeviceViewHolder instances.
        bindViewHolder((DeviceViewHolder) holder, position);
    }

    /**
     * Takes the same index that the listener receives; an index outside 0 to size-1 throws
     * IndexOutOfBoundsException from the ArrayList.
     */
    public DeviceDetail getDevice(int position) {
        return devices.get(position);
    }

    public DeviceAdapter(Context context, ArrayList<DeviceDetail> devices) {
        this.context = context;
        this.devices = devices;
        if (this.devices == null) {
            this.devices = new ArrayList<>();
        }
    }

    public DeviceViewHolder createDeviceViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row the parent's layout params and
        // leaves attaching to the RecyclerView.
        View convertView = LayoutInflater.from(context).inflate(R.layout.warranty_device_view, parent, false);
        return new DeviceViewHolder(convertView);
    }

    public void bindViewHolder(DeviceViewHolder holder, int position) {
        holder.bind(devices.get(position));
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    class DeviceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView titleView;
        private TextView line1View;
        private TextView line2View;
        private TextView line3View;
        private TextView line4View;
        private TextView bottomTextView;
        private View bottomLayout;
        private ImageView iconView;


        public DeviceViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        /**
         * Looks each child view up once per holder, so later binds reuse the stored references
         * instead of searching the row again.
         */
        private void bindViews(View itemView) {
            iconView = (ImageView) itemView.findViewById(R.id.WDVImageViewIcon);
            titleView = (TextView) itemView.findViewById(R.id.WDVDeviceInfoTitle);
            line1View = (TextView) itemView.findViewById(R.id.WDVDeviceInfoLine1);
            line2View = (TextView) itemView.findViewById(R.id.WDVDeviceInfoLine2);
            line3View = (TextView) itemView.findViewById(R.id.WDVDeviceInfoLine3);
            line4View = (TextView) itemView.findViewById(R.id.WDVDeviceInfoLine4);
            bottomTextView = (TextView) itemView.findViewById(R.id.WDVBottomTextView);
            bottomLayout = itemView.findViewById(R.id.WDVBottomLayout);
        }

        void bind(DeviceDetail deviceDetail) {
            // Every view is set on each bind because a recycled holder would otherwise still show
            // the previous row's values.
            ImageLoader.loadUrl(deviceDetail.getImageUrl()).showPlaceholder(R.mipmap.empty_image).intoView(iconView);
            titleView.setText(deviceDetail.getTitle());
            line1View.setText(deviceDetail.getInfoLine1());
            line2View.setText(deviceDetail.getInfoLine2());
            line3View.setText(deviceDetail.getInfoLine3());
            line4View.setText(deviceDetail.getInfoLine4());
            bottomTextView.setText(deviceDetail.getBottomText());
            // The holder itself is the click handler, so re-binding registers the same object
            // again.
            bottomLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.WDVBottomLayout:
                    // getAdapterPosition reports the row's position at click time, which stays
                    // correct after items move, unlike the position given at bind time.
                    listener.onDeviceSelected(getAdapterPosition());
                    break;
            }
        }
    }

    public interface OnDeviceSelectedListener {
        void onDeviceSelected(int position);
    }

    public void setListener(OnDeviceSelectedListener listener) {
        this.listener = listener;
    }
}
