/*
 * Lets the user attach an invoice photo to a quote, taken with the camera or picked from the
 * gallery, uploads it, and then hands the quote on to the gadget image step. Tapping the image
 * opens a source dialog. The chosen source checks permissions and launches the camera (request
 * code 20) or the gallery (code 21). The result comes back through onActivityResult, is compressed
 * and is uploaded against the quote id. On a successful upload the returned image id becomes the
 * image view's tag, which the Next button reads and the remove button clears, while
 * cameraImagePath carries the capture path from launch to result.
 */
package in.solralio.dortavel.user_module.activity.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.solralio.dortavel.R;

import in.solralio.api.client.cache.key.CacheKey;
import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.response.ResponseSpec;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.appmodule.action.Action;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.calculator.api.response.QuoteResponse;
import in.solralio.dortavel.common.listener.FragmentEventListener;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.payment.api.response.ShortAccountInfo;
import in.solralio.dortavel.user_module.activity.callback.ActionCallback;
import in.solralio.dortavel.user_module.common.ApiCallback;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.resource.sign_in.api.CustomerImageUploadApi;
import in.solralio.dortavel.user_module.resource.sign_in.request.CustomerImageUploadRequest;
import in.solralio.dortavel.user_module.resource.sign_in.response.CustomerUploadImageResponse;
import in.solralio.dortavel.user_module.resource.sign_in.response.ParcelData;
import in.solralio.dortavel.util.PhotoSources;
import in.solralio.dortavel.util.CornerTransform;
import in.solralio.dortavel.util.ImageLoaderHolder;
import in.solralio.dortavel.util.ImageUtils;
import in.solralio.dortavel.util.MessageStyle;
import in.solralio.dortavel.util.PermissionUtils;
import in.solralio.dortavel.util.UiUtils;

import java.io.File;

/**
 * Handles clicks for the image, Next and remove views itself, and implements the action listener
 * callbacks, several of which are left empty.
 */
public class InvoiceUploadFragment extends UMBaseFragment implements View.OnClickListener,Action.ActionListener {

    /**
     * Shows the uploaded invoice; its tag holds the server image id, and a null tag means no
     * invoice is attached.
     */
    private ImageView invoiceImageView;
    private QuoteResponse quoteResponse;
    /**
     * Path returned when the camera is launched, read back in onActivityResult for code 20 and
     * cleared after upload; null means no capture is pending.
     */
    private String cameraImagePath;
    private ProgressBar progressBar;
    /**
     * Source chosen in the dialog; reset to TAKE_PHOTO every time the dialog opens, matching its
     * preselected first item.
     */
    private PhotoSources.PhotoSource pickSource;
    private ImageView removeImageButton;
    private ViewGroup parentLayout;

    /**
     * These three values are not used here; they are passed on unchanged to the next fragment when
     * Next is pressed.
     */
    private byte currentDevice;
    private int couponAmount;
    private ShortAccountInfo opmSelectionData;

    /**
     * Packs all four values into the arguments bundle so they survive fragment re-creation;
     * onCreate reads them back under the same keys.
     */
    public static UMBaseFragment newInstance(QuoteResponse quoteResponse, byte currentDevice, int couponAmount, ShortAccountInfo opmSelectionData) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("quote_response", quoteResponse);
        arguments.putByte("current_device", currentDevice);
        arguments.putInt("coupon_amount", couponAmount);
        arguments.putParcelable("opm_selection_data", opmSelectionData);
        InvoiceUploadFragment fragment = new InvoiceUploadFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the instance, and so cameraImagePath, across configuration changes while the
        // camera app is in front; outState keeps that path when the process is killed.
        setRetainInstance(true);
        // Restores a pending camera path after the process was recreated, so the capture result
        // can still be uploaded.
        if (savedInstanceState != null)
            cameraImagePath = savedInstanceState.getString("camera_image_path");
        setPickupTitle();
        Bundle arguments = getArguments();
        // Arguments are null only if the fragment was created without newInstance; the fields then
        // keep their defaults.
        if (arguments != null) {
            quoteResponse = arguments.getParcelable("quote_response");
            currentDevice = arguments.getByte("current_device");
            couponAmount = arguments.getInt("coupon_amount");
            opmSelectionData = arguments.getParcelable("opm_selection_data");
        }
        if (listener != null) {
            listener.onScreenNamed(getString(R.string.title_upload_pictures));
        }
    }

    private void setPickupTitle() {
        if (listener != null) {
            listener.onScreenNamed(getString(R.string.page_title_schedule_pickup));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("camera_image_path", cameraImagePath);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View createView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle savedInstanceState) {
        View rootView = paramLayoutInflater.inflate(R.layout.um_fragment_upload_invoice_image, paramViewGroup, false);
        rootView.findViewById(R.id.layoutInvoiceUpload).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.btn_next).setOnClickListener(this);
        invoiceImageView = rootView.findViewById(R.id.addInvoiceImage);
        parentLayout=(RelativeLayout) rootView.findViewById(R.id.parentLayout);
        removeImageButton= rootView.findViewById(R.id.removeInvoice);
        removeImageButton.setOnClickListener(this);
        progressBar=rootView.findViewById(R.id.invoice_progress_bar);
        invoiceImageView.setOnClickListener(this);
        return rootView;

    }


    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            // 20 is the camera request code; choosing the gallery in the dialog switches it to 21.
            case R.id.addInvoiceImage:
                showImageSourceDialog(20);
                break;

            case R.id.btn_next:
                // Blocks advancing when the quote requires an invoice and none has been uploaded
                // yet, that is, the tag is still null.
                if(quoteResponse.isInvoiceRequired() && invoiceImageView.getTag()==null){
                    UiUtils.showLoader(getActivity(), getResources().getString(R.string.error_upload_invoice_image), MessageStyle.ERROR, getSnackbarParent());
                    return;
                }
                // Copies the uploaded image id into the quote before handing it to the next step;
                // when the invoice is optional and skipped, this sets null.
                quoteResponse.setInvoiceImage((String) invoiceImageView.getTag());
                if(getEventListener()!=null) {
                    getEventListener().onFragmentStateChanged(GadgetImageUploadFragment.newInstance(quoteResponse,currentDevice,couponAmount,opmSelectionData), true);
                }
                break;

            case R.id.removeInvoice:
               // Confirming hides the remove button and clears the tag, so Next again treats the
               // invoice as missing.
               showDeleteImageDialog(new ConfirmDialog.ConfirmDialogListener() {
                   @Override
                   public boolean onPositiveClick() {
                       ImageLoaderHolder.ImageLoader.loadFile(new File(""))
                                .placeholder(R.drawable.ic_upload)
                                .into(invoiceImageView).fetch(null);
                       removeImageButton.setVisibility(View.GONE);
                       invoiceImageView.setTag(null);

                       return true;
                   }

                   @Override
                   public void onNegativeClick() {

                   }
               });
        }
    }

    /**
     * Shown through the child fragment manager, so the dialog belongs to this fragment rather than
     * the activity.
     */
    private void showDeleteImageDialog(ConfirmDialog.ConfirmDialogListener listener ) {
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance("", "Would you like to delete this image ?", "Yes", "No", false);
        confirmDialog.setListener(listener);
        confirmDialog.show(getChildFragmentManager(), "");
    }

    /**
     * Launches the camera only when both CAMERA and WRITE_EXTERNAL_STORAGE are granted. Otherwise
     * it asks for both with the same request code, so onRequestPermissionsResult can relaunch the
     * camera. The path from captureImage is kept for onActivityResult.
     */
    private void startCameraCapture(final int requestCode) {
        if (PermissionUtils.hasPermission(getActivity(), Manifest.permission.CAMERA) && PermissionUtils.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            cameraImagePath = ImageUtils.captureImage(getActivity(), "image.jpg", requestCode);
        } else {
            final String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            PermissionUtils.requestFragmentPermissions(this, permissions, requestCode);
        }
    }

    /**
     * Gallery counterpart of startCameraCapture. It returns silently if the fragment is detached,
     * and it requests the same two permissions under code 21.
     */
    private void startGalleryPick(final int requestCode) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (PermissionUtils.hasPermission(activity, Manifest.permission.CAMERA) &&
                PermissionUtils.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ImageUtils.pickImage(activity, requestCode);
        } else {
            final String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            PermissionUtils.requestFragmentPermissions(this, permissions, requestCode);
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Forwards to the hosting listener.
        listener.setProgressVisible(visible);
    }

    @Override
    public void showProductLine(ProductLine productLine) {

    }

    @Override
    public FragmentEventListener getEventListener() {
        return this.listener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only codes 20 and 21 belong to this screen; any other result is left to the superclass
        // call above.
        if (requestCode != 20 && requestCode != 21) {
            return;
        }

        // An empty result array, as Android returns when the request is interrupted, counts as not
        // granted.
        boolean permissionsGranted = grantResults.length > 0;
        // A single denied permission, or none at all, fails the whole request.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                permissionsGranted = false;
            }
        }


        // On a grant, repeats the launch that the missing permission stopped. For example, a code
        // 21 result opens the gallery picker.
        if (permissionsGranted) {
            switch (requestCode) {
                case 20:
                    cameraImagePath = ImageUtils.captureImage(getActivity(), "image.jpg", requestCode);
                    break;

                case 21:
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        ImageUtils.pickImage(activity, 21);
                    }
                    break;
            }
        } else {
            UiUtils.showLoader(getActivity(), getResources().getString(R.string.permission_not_granted), MessageStyle.ERROR, getSnackbarParent());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as backing out of the camera or gallery, are ignored
        // with no message; the default branch only runs for an OK result with another request
        // code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    // Clearing the path after the upload means a later OK result for code 20
                    // without a new capture uploads nothing.
                    if (cameraImagePath != null) {
                        uploadImage(requestCode, cameraImagePath);
                        cameraImagePath = null;
                    }
                    break;

                case 21:
                    handleGalleryResult(data, requestCode);
                    break;

                default:
                    UiUtils.showLoader(getActivity(), getResources().getString(R.string.cancelled), MessageStyle.ERROR, getSnackbarParent());
            }
        }
    }

    /**
     * Any exception here, for example from data being null, ends in the same not-available message
     * as a path that cannot be resolved.
     */
    private void handleGalleryResult(Intent data, int requestCode) {
        try {
            String path = getRealPathFromUri(data.getData());
            if (path == null) {
                UiUtils.showLoader(getActivity(), getResources().getString(R.string.not_available), MessageStyle.ERROR, getSnackbarParent());
                return;
            }
            uploadImage(requestCode, path);
        } catch (Exception e) {
            e.printStackTrace();
            UiUtils.showLoader(getActivity(), getResources().getString(R.string.not_available), MessageStyle.ERROR, getSnackbarParent());
        }
    }


    /**
     * Resolves a content URI to a file path through its MediaStore DATA column. A detached
     * fragment gives null. When the query yields no cursor, the URI's own path is returned, which
     * fits file URIs. With a cursor, it returns null if there is no row or no DATA column, and the
     * cursor is closed in either case.
     */
    public String getRealPathFromUri(Uri uri) {
        if (!isAdded()) {
            return null;
        }
        FragmentActivity activity = getActivity();
        Cursor cursor;
        if (activity != null) {
            cursor = activity.getContentResolver().query(uri, null, null, null, null);
        } else {
            cursor = null;
        }
        if (cursor == null) {
            return uri.getPath();
        } else {
            boolean hasRow = cursor.moveToFirst();
            int column = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String path = hasRow && column != -1 ? cursor.getString(column) : null;
            cursor.close();
            return path;
        }
    }

    /**
     * Skips null or empty paths and images that fail to compress; only the compressed copy is
     * uploaded.
     */
    private void uploadImage(int requestCode, String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }

        String compressedPath = ImageUtils.compressImage(imagePath);
        if (compressedPath == null) {
            return;
        }

        uploadImageFile(requestCode, compressedPath);
    }

    private void showImageSourceDialog(final int requestCode) {
        if (!isAdded()) {
            return;
        }
        pickSource = PhotoSources.PhotoSource.TAKE_PHOTO;
        final CharSequence[] items = {DortavelApp.appContext.getString(R.string.text_take_photo),
                DortavelApp.appContext.getString(R.string.text_choose_galary)};
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.text_add_photo);
        builder.setIcon(R.mipmap.app_icon);
        // Item 0 (take photo) is preselected, which is why pickSource is reset above: pressing OK
        // without touching the list uses the camera.
        builder.setSingleChoiceItems(items, 0, (dialog, id) -> onImageSourceSelected(items, dialog, id));
        builder.setNegativeButton(R.string.cancel, (dialog, id) -> onDialogCancel(dialog, id));
        builder.setPositiveButton(R.string.ok, (dialog, id) -> onImageSourceConfirmed(requestCode, dialog, id));
        builder.create().show();
    }

    /**
     * Compares the tapped label with the same string resources that built the list, so the labels
     * and the chosen source stay in step.
     */
    private void onImageSourceSelected(final CharSequence[] items, DialogInterface dialog, int id) {
        if (items[id].equals(DortavelApp.appContext.getString(R.string.text_take_photo))) {
            pickSource = PhotoSources.PhotoSource.TAKE_PHOTO;
        } else if (items[id].equals(DortavelApp.appContext.getString(R.string.text_choose_galary))) {
            pickSource = PhotoSources.PhotoSource.CHOOSE_FROM_GALLERY;
        }
    }

    private static void onDialogCancel(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Runs when OK is pressed, acting on the last source tapped. requestCode is 20 from the
     * invoice tap; the gallery branch switches to 21, so the result reaches the gallery handler.
     */
    private void onImageSourceConfirmed(int requestCode, DialogInterface dialog, int id) {
        switch (pickSource) {
            case TAKE_PHOTO:
                startCameraCapture(requestCode);
                break;
            case CHOOSE_FROM_GALLERY:
                if (requestCode == 20) {
                    startGalleryPick(21);
                    break;
                }
        }
    }

    private void uploadImageFile(int requestCode, final String path) {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Shown before the request and hidden again in onComplete.
        progressBar.setVisibility(View.VISIBLE);

        // Ties the compressed file to this quote's id for the upload request.
        final ParcelData keyValueItem = new ParcelData(quoteResponse.getQuoteId(), path, 1);


        CustomerImageUploadRequest customerImageUploadRequest = new CustomerImageUploadRequest(keyValueItem);

        CustomerImageUploadApi customerImageUploadApi = new CustomerImageUploadApi(activity);
        // The activity is cast to ActionCallback here, so the hosting activity must implement it,
        // or this throws ClassCastException.
        customerImageUploadApi.sendRequest(customerImageUploadRequest, new ApiCallback(getActivity(), (ActionCallback) getActivity()) {
            @Override
            public void onSuccess(ResponseSpec responseSpec) {
                final CustomerUploadImageResponse response = (CustomerUploadImageResponse) responseSpec;
                handleUploadResponse(response);
            }

            @Override
            public void onSuccess(final BaseResponse response) {
                final CustomerUploadImageResponse customerUploadImageResponse = (CustomerUploadImageResponse) response;
                handleUploadResponse(customerUploadImageResponse);
            }

            @Override
            public void onError(ApiError apiError) {
                // Returns early once the activity is gone, because the resources and snackbar
                // parent used below need it attached.
                if (InvoiceUploadFragment.this.isActivityGone()) {
                    return;
                }
                apiError.printStackTrace();
                UiUtils.showLoader(InvoiceUploadFragment.this.getActivity(), InvoiceUploadFragment.this.getResources().getString(R.string.error_somthing_wrong), MessageStyle.ERROR, InvoiceUploadFragment.this.getSnackbarParent());
            }

            @Override
            public void onConflict(String message, ApiError apiError) {
                if (InvoiceUploadFragment.this.isActivityGone()) {
                    return;
                }
                // Prefers the server's message; a null or empty message falls back to the default
                // error text.
                String message1 = message != null && !message.isEmpty() ? message : InvoiceUploadFragment.this.getResources().getString(R.string.default_error_msg);
                UiUtils.showLoader(InvoiceUploadFragment.this.getActivity(), message1, MessageStyle.ERROR, InvoiceUploadFragment.this.getSnackbarParent());
            }

            // Calls the base onSuccess first, then, if the server reports success, loads the
            // compressed file into the view with rounded corners. The tag is set to the returned
            // id as soon as the response succeeds. The remove button appears only if the image
            // actually loads, and is hidden if it fails.
            public void handleUploadResponse(final CustomerUploadImageResponse response) {
                super.onSuccess(response);
                if (response.isSuccess()) {
                    ImageLoaderHolder.ImageLoader.loadFile(new File(path))
                            .placeholder(R.drawable.ic_upload).transform(new CornerTransform(5,0))
                            .into(invoiceImageView).fetch(new ImageLoaderHolder.ImageLoader.ImageCallback() {
                        @Override
                        public void onSuccess() {
                            removeImageButton.setVisibility(View.VISIBLE);
                            invoiceImageView.setTag(response.getImageId());
                        }

                        @Override
                        public void onError() {
                            removeImageButton.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadStarted() {

                        }
                    });
                    invoiceImageView.setTag(response.getImageId());
                }

            }

            @Override
            public void onComplete() {
                // Hides the progress bar shown before the request was sent.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public CacheKey<CustomerUploadImageResponse> getDBDataType() {
                return null;
            }
        });

    }

    /**
     * Container every error message on this screen is attached to.
     */
    public ViewGroup getSnackbarParent() {
        return parentLayout;
    }


    @Override
    public void showFragment(android.support.v4.app.DialogFragment fragment, String tag) {

    }



    @Override
    public void sendEvent(String s, String s1) {

    }

    /**
     * Always reports source type 0.
     */
    @Override
    public int getSourceType() {
        return 0;
    }
}
