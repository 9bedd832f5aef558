/*
 * Issues-detail screen for an order. newInstance stores the OrderDetailResponse in the arguments
 * under "response", onCreate restores it and names the screen "Issues Detail" through the host
 * listener, and createView only inflates the layout without binding any data. Image taps follow
 * the same path as in the images fragment: onClick sends the invoice URL to onImageClick, which
 * gives the host an ImagePreviewFragment. createView attaches no click listener, so onClick runs
 * only if some other code registers this fragment as one.
 */
package in.solralio.dortavel.user_module.resource.order_detail.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.action.Action;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.common.listener.FragmentEventListener;
import in.solralio.dortavel.user_module.ImageItem;
import in.solralio.dortavel.user_module.ProfileActionListener;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.resource.order_detail.response.OrderDetailResponse;
import in.solralio.dortavel.ActionListener;

public class OrderIssuesFragment extends UMBaseFragment implements View.OnClickListener, ActionListener, Action.ActionListener {

    /**
     * Restored from the arguments in onCreate. createView never reads it, but onClick dereferences
     * it without a null check.
     */
    private OrderDetailResponse orderDetail;

    /**
     * Passing the detail as a Parcelable argument lets it survive the system recreating the
     * fragment.
     */
    public static OrderIssuesFragment newInstance(OrderDetailResponse detailResponse) {

        Bundle args = new Bundle();
        args.putParcelable("response", detailResponse);

        OrderIssuesFragment fragment = new OrderIssuesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The key must match the one written in newInstance; with no arguments at all,
            // orderDetail stays null.
            orderDetail = args.getParcelable("response");
        }

        if (listener != null) {
            // The screen name here is a fixed string rather than a string resource, and it is sent
            // only when a host listener is present.
            listener.onScreenNamed("Issues Detail");
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated and returned as is; no child views are looked up or filled with
        // order data.
        View rootView = inflater.inflate(R.layout.um_fragment_issues_detail, container, false);
        return rootView;
    }



    @Override
    public void showProductLine(ProductLine productLine) {

    }

    @Override
    public void showFragment(DialogFragment fragment, String tag) {

    }



    @Override
    public void setProgressVisible(boolean visible) {
        // Forwards straight to the host listener, so this may only be called while a listener is
        // attached.
        listener.setProgressVisible(visible);
    }

    @Override
    public FragmentEventListener getEventListener() {
        // Returns the inherited listener, which can be null before the fragment is attached.
        return listener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * A null id is ignored. Otherwise the id is treated as an image URL and opened in
     * ImagePreviewFragment through the host. Nothing opens when there is no host.
     */
    @Override
    public void onImageClick(String itemId) {
        if (itemId == null) {
            return;
        }

        if (listener != null) {
            ImagePreviewFragment imagePreviewFragment = ImagePreviewFragment.newInstance(itemId);
            listener.onFragmentStateChanged(imagePreviewFragment, true);
        }
    }

    @Override
    public void sendEvent(String category, String action) {

    }

    @Override
    public int getSourceType() {
        return 0;
    }

    public void loadImage(View image, ImageView image1, ImageItem imageItem) {

    }

    public void handleUser(ProfileActionListener activityCallback) {

    }

    @Override
    public void onClick(View v) {
        // For a view with id invoiceImage, the invoice URL goes to onImageClick. A null URL stops
        // there, and any non-null URL opens a preview through the host. Clicks on other ids do
        // nothing.
        int id = v.getId();
        if (id == R.id.invoiceImage) {
            onImageClick(orderDetail.getInvoiceImageUrl());
        }
    }
}
