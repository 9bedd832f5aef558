/*
 * Shows the pictures attached to an order: the invoice image and the device images in a horizontal
 * list. The order detail arrives through newInstance as a parcelable argument, is read in
 * onCreate, and drives createView, which hides either section when it has no images. Taps on the
 * invoice image, and image clicks reported through onImageClick, open an ImagePreviewFragment
 * through activityCallback. The AppModule.Host methods are empty or forward to activityCallback.
 */
package in.solralio.dortavel.user_module.resource.order_detail.fragment;

import android.app.Activity;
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

import in.solralio.dortavel.ActionListener;
import in.solralio.dortavel.appmodule.action.AppModule;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.common.listener.OnItemActionListener;
import in.solralio.dortavel.user_module.ImageSlot;
import in.solralio.dortavel.user_module.ImageListAdapter;
import in.solralio.dortavel.user_module.ProfileCallbacks;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.resource.order_detail.response.OrderDetailResponse;
import in.solralio.dortavel.util.image.ImageLoader;

import java.util.List;

/**
 * Handles view clicks itself, receives image clicks as the ActionListener, and acts as
 * AppModule.Host for its attached activity.
 */
public class OrderImageFragment extends UMBaseFragment implements View.OnClickListener, ActionListener, AppModule.Host {

    private ImageView invoiceImage;
    private ViewGroup parentLayout;
    private LinearLayout deviceImageLayout;

    private ImageListAdapter gadgetAdapterHolder;

    private OrderDetailResponse response;

    private ProgressBar progressBar;

    /**
     * Returns null while the fragment is detached.
     */
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * Stores the order detail under "response". It must not be null, since createView reads it
     * without a check.
     */
    public static OrderImageFragment newInstance(OrderDetailResponse response) {

        Bundle args = new Bundle();
        args.putParcelable("response",response);
        OrderImageFragment fragment = new OrderImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getArguments();
        // response is set only here, so createView depends on onCreate having found this argument.
        if (extras != null) {
            response = extras.getParcelable("response");
        }

        if (activityCallback != null) {
            activityCallback.onMessage(getString(R.string.title_pictures));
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
    public View createView(LayoutInflater inflater,
                                  ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.um_fragment_order_image, container, false);

        invoiceImage = (ImageView) view.findViewById(R.id.invoiceImage);
        invoiceImage.setOnClickListener(this);
        parentLayout = (LinearLayout) view.findViewById(R.id.parentLayout);
        deviceImageLayout = (LinearLayout) view.findViewById(R.id.layoutDeviceImageUpload);
        progressBar = (ProgressBar) view.findViewById(R.id.invoice_progress_bar);


       // Horizontal list for the device images. It stays without an adapter when the order has no
       // device images.
       RecyclerView imageRecyclerView = (RecyclerView) view.findViewById(R.id.gadgets_image);
       imageRecyclerView.setNestedScrollingEnabled(true);
       LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
       imageRecyclerView.setLayoutManager(layoutManager);

        // A null or empty invoice URL hides the whole invoice section. A GONE view takes no
        // clicks, so the invoice image cannot then be tapped.
        if (!TextUtils.isEmpty(response.getInvoiceImageUrl())) {
            view.findViewById(R.id.layoutInvoiceUpload).setVisibility(View.VISIBLE);
            ImageLoader.loadUrl(response.getInvoiceImageUrl())
                    .showPlaceholder(R.mipmap.empty_image)
                    .intoView(invoiceImage);
        } else {
            view.findViewById(R.id.layoutInvoiceUpload).setVisibility(View.GONE);
        }

        List<String> gadgetImages = response.getGadgetImages();
        // A null or empty list hides the device section and leaves gadgetAdapterHolder null.
        // Otherwise the adapter receives this fragment as its listener.
        if (gadgetImages != null && !gadgetImages.isEmpty()) {
            deviceImageLayout.setVisibility(View.VISIBLE);
            gadgetAdapterHolder = new ImageListAdapter(this, gadgetImages);
            imageRecyclerView.setAdapter(gadgetAdapterHolder);
        } else {
            deviceImageLayout.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void showFragment(DialogFragment appModuleFragment, String title) {
    }

    @Override
    public void forwardResult(String key, String result) {
    }

    @Override
    public void showProductLine(ProductLine productLine) {
    }

    /**
     * Requires activityCallback to be set, since the request is passed straight to it.
     */
    @Override
    public void setProgressVisible(boolean show) {
        activityCallback.setProgressVisible(show);
    }

    @Override
    public OnItemActionListener getCommonSettings() {
        return activityCallback;
    }

    @Override
    public int getRequestCode() {
        return 0;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onUserAction(ProfileCallbacks callbacks) {

    }

    public void bindImage(View view, ImageView imageView, ImageSlot slot) {

    }

    /**
     * A null URL is ignored, and nothing happens while activityCallback is null. Otherwise a new
     * ImagePreviewFragment for the URL is passed to onVisibilityChanged with true.
     */
    @Override
    public void onImageClick(String imgUrl) {

        if (imgUrl != null) {

            if (activityCallback != null) {
                ImagePreviewFragment fragment = ImagePreviewFragment.newInstance(imgUrl);
                activityCallback.onVisibilityChanged(fragment, true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the invoice image registers this listener, and any other id falls through the
        // switch with no action. The tap reuses onImageClick with the invoice URL, the same
        // preview path the list images use.
        switch (v.getId()) {

            case R.id.invoiceImage: {
                onImageClick(response.getInvoiceImageUrl());
            }
            break;
        }
    }
}
