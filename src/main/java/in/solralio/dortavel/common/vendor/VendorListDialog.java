/*
 * Translucent dialog fragment that lists vendors through VendorAdapter. newInstance stores the
 * list and the selected id in the arguments, and onCreateView reads them back to build the list. A
 * tap on a vendor goes to the optional select listener, and then the dialog closes. The listener
 * is a plain field set through setListener and is not part of the arguments.
 */
package in.solralio.dortavel.common.vendor;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.api.response.DeviceVersion;
import in.solralio.dortavel.common.widget.decoration.SpacingItemDecoration;

import java.util.ArrayList;

public class VendorListDialog extends DialogFragment implements VendorAdapter.VendorClickListener {
    private VendorSelectListener listener;

    public static VendorListDialog newInstance(final ArrayList<DeviceVersion> vendors, final int selectedVendorId) {
        VendorListDialog dialog = new VendorListDialog();
        Bundle args = new Bundle();
        // The list is stored as a Serializable, so its elements must be serializable whenever the
        // arguments are saved.
        args.putSerializable("vendor_list", vendors);
        args.putInt("selected_vendor_id", selectedVendorId);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(final VendorSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame and a translucent theme, so the layout controls the whole visible area.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Black at alpha 120 of 255 dims the screen behind the list.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(120, 0, 0, 0)));
        View view = inflater.inflate(R.layout.dialog_vendor_list, container, false);
        initVendorList(view, (ArrayList<DeviceVersion>) getArguments().getSerializable("vendor_list"), getArguments().getInt("selected_vendor_id"));
        return view;
    }

    private void initVendorList(final View view, final ArrayList<DeviceVersion> vendors, final int selectedVendorId) {
        RecyclerView vendorListRecyclerView = (RecyclerView) view.findViewById(R.id.vendorListRecyclerView);
        vendorListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        VendorAdapter vendorAdapter = new VendorAdapter(getContext(), vendors);
        vendorListRecyclerView.setAdapter(vendorAdapter);
        vendorAdapter.setVendorClickListener(this);
        // Setting the id after the adapter is attached triggers a rebind that ticks the initially
        // selected vendor.
        vendorAdapter.setSelectedVendorId(selectedVendorId);
        // getDimension returns pixels as a float, and the cast drops the fraction.
        int itemDecoration = (int) getResources().getDimension(R.dimen.space_7dp);
        vendorListRecyclerView.addItemDecoration(new SpacingItemDecoration(itemDecoration));
    }

    @Override
    public void onVendorClick(final DeviceVersion deviceVersion) {
        if (listener != null) {
            listener.onVendorSelected(deviceVersion);
        }
        // The dialog closes after any tap, even when no listener is set.
        dismiss();
    }

    public interface VendorSelectListener {
        void onVendorSelected(DeviceVersion deviceVersion);
    }
}
