/*
 * Shows the images of an order taken from an OrderDetailResponse. newInstance stores the response
 * in the arguments under "response", onCreate reads it back, and createView uses it to show or
 * hide the invoice section and the gadget image strip. A tap on the invoice view arrives in
 * onClick, and a tap on a strip row arrives through ImageListAdapter. Both end in onImageClick,
 * which hands an ImagePreviewFragment to the inherited host listener. Most of the other listener
 * methods have empty bodies.
 */
package in.solralio.dortavel.user_module.resource.order_detail.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.action.Action;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.common.listener.FragmentEventListener;
import in.solralio.dortavel.user_module.ImageItem;
import in.solralio.dortavel.user_module.ImageListAdapter;
import in.solralio.dortavel.user_module.ProfileActionListener;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.resource.order_detail.response.OrderDetailResponse;
import in.solralio.dortavel.util.helper.ImageLoader;
import in.solralio.dortavel.ActionListener;

import java.util.List;

/**
 * Shows the order's invoice image and a horizontal strip of gadget images. Tapping the invoice
 * opens it full size through onImageClick.
 */
public class OrderImagesFragment extends UMBaseFragment implements View.OnClickListener, ActionListener, Action.ActionListener {

    /**
     * Set only in onCreate from the arguments, and createView and onClick read it without a null
     * check, so the fragment has to be built through newInstance.
     */
    private OrderDetailResponse orderDetail;
    /**
     * Stays null when the order has no gadget images, because no adapter is created in that case.
     */
    private ImageListAdapter imageAdapter;

    /**
     * Holds the gadget image strip and is hidden when the image list is null or empty.
     */
    private LinearLayout uploadLayout;

    private ViewGroup parentLayout;

    private ProgressBar progressBar;

    private ImageView invoiceImageView;

    /**
     * The detail travels as a Parcelable argument because fragment arguments are kept when the
     * system recreates the fragment, and onCreate reads it back from them.
     */
    public static OrderImagesFragment newInstance(OrderDetailResponse detailResponse) {

        Bundle args = new Bundle();
        args.putParcelable("response", detailResponse);

        OrderImagesFragment fragment = new OrderImagesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The key has to match the one used in newInstance, or orderDetail stays null.
            orderDetail = args.getParcelable("response");
        }

        // The host listener may not be attached yet, so the screen title_pictures is named only
        // when it is present.
        if (listener != null) {
            listener.onScreenNamed(getString(R.string.title_pictures));
        }
    }


    /**
     * Nothing extra is saved, since orderDetail is rebuilt from the arguments whenever the
     * fragment is recreated.
     */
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

        // attachToRoot is false, so the container attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.um_fragment_order_image, container, false);

        invoiceImageView = (ImageView) rootView.findViewById(R.id.invoiceImage);
        invoiceImageView.setOnClickListener(this);
        parentLayout = (LinearLayout) rootView.findViewById(R.id.parentLayout);
        uploadLayout = (LinearLayout) rootView.findViewById(R.id.layoutDeviceImageUpload);
        progressBar = (ProgressBar) rootView.findViewById(R.id.invoice_progress_bar);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.gadgets_image);
        recyclerView.setNestedScrollingEnabled(true);
        // A horizontal, non-reversed layout makes the gadget images scroll sideways in a single
        // row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // TextUtils.isEmpty treats null and "" alike, so either one hides the whole invoice
        // section and skips loading.
        if (TextUtils.isEmpty(orderDetail.getInvoiceImageUrl())) {
            rootView.findViewById(R.id.layoutInvoiceUpload).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.layoutInvoiceUpload).setVisibility(View.VISIBLE);
            // The empty_image placeholder shows until the invoice image at the URL has loaded.
            ImageLoader.loadUrl(orderDetail.getInvoiceImageUrl())
                    .placeholder(R.mipmap.empty_image)
                    .into(invoiceImageView);
        }

        List<String> gadgetImages = orderDetail.getGadgetImages();
        // Null and empty lists both hide the strip, and in that case the RecyclerView gets no
        // adapter.
        if (gadgetImages == null || gadgetImages.isEmpty()) {
            uploadLayout.setVisibility(View.GONE);
        } else {
            uploadLayout.setVisibility(View.VISIBLE);
            // The adapter receives this fragment as its ActionListener, so taps on its rows reach
            // onImageClick.
            imageAdapter = new ImageListAdapter(this, gadgetImages);
            recyclerView.setAdapter(imageAdapter);
        }

        return rootView;
    }


    @Override
    public void showProductLine(ProductLine productLine) {

    }

    @Override
    public void showFragment(DialogFragment fragment, String tag) {

    }

    /**
     * Forwards straight to the host listener, so this may only be called while a listener is
     * attached.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        listener.setProgressVisible(visible);
    }

    /**
     * Returns the inherited listener, which can be null before the fragment is attached.
     */
    @Override
    public FragmentEventListener getEventListener() {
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

    @Override
    public void onImageClick(String itemId) {
        // A null id is ignored. Otherwise the URL opens in ImagePreviewFragment through the host.
        // Nothing happens without a host.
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

    /**
     * The invoice view is the only view given this click listener in createView; a tap on it
     * passes the invoice URL to onImageClick, and any other view id is ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.invoiceImage) {
            onImageClick(orderDetail.getInvoiceImageUrl());
        }
    }

}
